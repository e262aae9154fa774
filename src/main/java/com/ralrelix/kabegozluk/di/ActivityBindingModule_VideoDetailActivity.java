/*
 * Declares an activity-scoped Dagger subcomponent for VideoDetailActivity and contributes its
 * builder to a map of injector factories keyed by activity class.
 */
package com.ralrelix.kabegozluk.di;

import com.ralrelix.kabegozluk.activities.VideoDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      ActivityBindingModule_VideoDetailActivity.VideoDetailActivitySubcomponent.class
)
public abstract class ActivityBindingModule_VideoDetailActivity {
  private ActivityBindingModule_VideoDetailActivity() {}

  /**
   * The map entry is keyed by VideoDetailActivity; binding that key twice makes the Dagger graph
   * fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoDetailActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface VideoDetailActivitySubcomponent extends AndroidInjector<VideoDetailActivity> {
    /**
     * Seeded with the VideoDetailActivity instance before build(), so scoped objects last for that
     * one activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoDetailActivity> {}
  }
}
