/*
 * Declares an activity-scoped Dagger subcomponent for EntercodeActivity and contributes its
 * builder to a map of injector factories keyed by activity class.
 */
package com.ralrelix.kabegozluk.di;

import com.ralrelix.kabegozluk.activities.EntercodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_EnterCodeActivity.EntercodeActivitySubcomponent.class)
public abstract class ActivityBindingModule_EnterCodeActivity {
  private ActivityBindingModule_EnterCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EntercodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EntercodeActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface EntercodeActivitySubcomponent extends AndroidInjector<EntercodeActivity> {
    /**
     * The builder takes the activity instance as its seed before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EntercodeActivity> {}
  }
}
