/*
 * Declares an activity-scoped Dagger subcomponent for RegisterActivity and contributes its builder
 * to a map of injector factories keyed by activity class.
 */
package com.ralrelix.kabegozluk.di;

import com.ralrelix.kabegozluk.activities.RegisterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivityBindingModule_RegisterActivity {
  private ActivityBindingModule_RegisterActivity() {}

  /**
   * The map entry is keyed by RegisterActivity; binding that key twice makes the Dagger graph fail
   * to build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    /**
     * Seeded with the RegisterActivity instance before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}
