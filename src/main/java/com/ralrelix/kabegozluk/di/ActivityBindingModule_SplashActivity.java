/*
 * Declares an activity-scoped Dagger subcomponent for SplashActivity and contributes its builder
 * to a map of injector factories keyed by activity class.
 */
package com.ralrelix.kabegozluk.di;

import com.ralrelix.kabegozluk.activities.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivity {
  private ActivityBindingModule_SplashActivity() {}

  /**
   * The map entry is keyed by SplashActivity; binding that key twice makes the Dagger graph fail
   * to build.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    /**
     * Seeded with the SplashActivity instance before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
