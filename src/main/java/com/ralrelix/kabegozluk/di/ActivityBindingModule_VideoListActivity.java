/*
 * Declares an activity-scoped Dagger subcomponent for VideoListActivity and contributes its
 * builder to a map of injector factories keyed by activity class.
 */
package com.ralrelix.kabegozluk.di;

import com.ralrelix.kabegozluk.activities.VideoListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.class
)
public abstract class ActivityBindingModule_VideoListActivity {
  private ActivityBindingModule_VideoListActivity() {}

  /**
   * The map entry is keyed by VideoListActivity; binding that key twice makes the Dagger graph
   * fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoListActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface VideoListActivitySubcomponent extends AndroidInjector<VideoListActivity> {
    /**
     * Seeded with the VideoListActivity instance before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoListActivity> {}
  }
}
