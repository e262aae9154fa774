/*
 * Builds the app's dependency graph. A Builder takes the Application, creates a default
 * SessionModule and constructs the component, whose initialize step wires one provider per
 * activity subcomponent builder plus a memoized SessionManager provider. inject(KabeGozlukApp)
 * gives the application five dispatching injectors, all built over one class-keyed map of those
 * seven builder providers. When an activity is injected, its class picks a provider from that map;
 * the provider yields a fresh builder, which is seeded with the activity and builds a subcomponent
 * that sets the activity's fragment injectors and the shared SessionManager. The required order is
 * build before inject, and seedInstance before each subcomponent build.
 */
package com.ralrelix.kabegozluk.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.ralrelix.kabegozluk.KabeGozlukApp;
import com.ralrelix.kabegozluk.activities.EntercodeActivity;
import com.ralrelix.kabegozluk.activities.EntercodeActivity_MembersInjector;
import com.ralrelix.kabegozluk.activities.LoginActivity;
import com.ralrelix.kabegozluk.activities.LoginActivity_MembersInjector;
import com.ralrelix.kabegozluk.activities.RegisterActivity;
import com.ralrelix.kabegozluk.activities.RegisterActivity_MembersInjector;
import com.ralrelix.kabegozluk.activities.SettingsActivity;
import com.ralrelix.kabegozluk.activities.SettingsActivity_MembersInjector;
import com.ralrelix.kabegozluk.activities.SplashActivity;
import com.ralrelix.kabegozluk.activities.SplashActivity_MembersInjector;
import com.ralrelix.kabegozluk.activities.VideoDetailActivity;
import com.ralrelix.kabegozluk.activities.VideoDetailActivity_MembersInjector;
import com.ralrelix.kabegozluk.activities.VideoListActivity;
import com.ralrelix.kabegozluk.activities.VideoListActivity_MembersInjector;
import com.ralrelix.kabegozluk.util.SessionManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder(), since the constructor is private. Each instance owns its own
 * memoized SessionManager, so two components would hold two separate managers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of these seven fields holds a provider that returns a new, unseeded builder on every get.
   * They are assigned once in initialize and reached through the map built in
   * getMapOfClassOfAndProviderOfFactoryOf.
   */
  private Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.Builder>
      videoListActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_VideoDetailActivity.VideoDetailActivitySubcomponent.Builder>
      videoDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder>
      registerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder>
      settingsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_EnterCodeActivity.EntercodeActivitySubcomponent.Builder>
      entercodeActivitySubcomponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck, so the first get calls SessionModule.sessionManager and every later
   * get, from any activity subcomponent, returns that same object.
   */
  private Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so it is reached only from Builder.build, which has already ensured that both
   * arguments are non-null.
   */
  private DaggerAppComponent(SessionModule sessionModuleParam, Application applicationParam) {
    initialize(sessionModuleParam, applicationParam);
  }

  /**
   * Callers must pass an Application through application() before calling build(), or build
   * throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new map from each activity class to its subcomponent builder provider, so
   * every dispatching injector gets its own map instance. The raw Provider casts are needed
   * because, with Java's invariant generics, a Provider of a specific builder type is not a
   * Provider<AndroidInjector.Factory<?>>.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The expected size 7 matches the seven put calls. A new activity needs a field, a provider in
    // initialize and an entry here.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(VideoListActivity.class, (Provider) videoListActivitySubcomponentBuilderProvider)
        .put(VideoDetailActivity.class, (Provider) videoDetailActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
        .put(EntercodeActivity.class, (Provider) entercodeActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * The second argument is an empty map, so this injector's lookups rely on the class-keyed map
   * alone.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * This injector uses the same map as the activity injector, and its keys are the seven activity
   * classes. This one and the Fragment, Service and ContentProvider injectors below therefore hold
   * factories only for those activity classes.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Assigns every provider field. It runs once, from the constructor, before the component is
   * returned, so no field is null by the time inject or a map lookup reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SessionModule sessionModuleParam, final Application applicationParam) {
    // The builders are inner classes, so each one captures this component and its subcomponent can
    // reach sessionManagerProvider and the outer map.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder get() {
            // Each get returns a new builder, so an activity seeded during one injection never
            // carries over into the next.
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.videoListActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.Builder get() {
            return new VideoListActivitySubcomponentBuilder();
          }
        };
    this.videoDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_VideoDetailActivity.VideoDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_VideoDetailActivity.VideoDetailActivitySubcomponent.Builder get() {
            return new VideoDetailActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.registerActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder get() {
            return new RegisterActivitySubcomponentBuilder();
          }
        };
    this.settingsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };
    this.entercodeActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_EnterCodeActivity.EntercodeActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_EnterCodeActivity.EntercodeActivitySubcomponent.Builder get() {
            return new EntercodeActivitySubcomponentBuilder();
          }
        };
    // The module factory is wrapped once here. Without DoubleCheck, each activity injection would
    // call SessionModule.sessionManager again and receive a separate SessionManager.
    this.sessionManagerProvider =
        DoubleCheck.provider(SessionModule_SessionManagerFactory.create(sessionModuleParam));
  }

  /**
   * Implements the AppComponent entry point and delegates to the private method, which also
   * returns the instance.
   */
  @Override
  public void inject(KabeGozlukApp app) {
    injectKabeGozlukApp(app);
  }

  /**
   * Sets the five dispatching injectors in turn, each over a new copy of the activity map, then
   * marks the application as injected.
   */
  private KabeGozlukApp injectKabeGozlukApp(KabeGozlukApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Comes after the five injector assignments, so the application is flagged as injected only
    // once every injector field holds a value.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Collects the inputs for construction. Only application has a setter, so sessionModule is
   * always filled in by build.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private SessionModule sessionModule;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on null, so a null application fails here instead
      // of reaching build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // No method in this builder assigns sessionModule, so this branch runs on every build and
      // each component gets a fresh module.
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      // Catches a build without application(). The message names the type, giving
      // "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Both arguments are non-null at this point, which is what the private constructor relies
      // on.
      return new DaggerAppComponent(sessionModule, application);
    }
  }

  /**
   * Holds the activity between seedInstance and build. Calling build without seeding first throws
   * IllegalStateException.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public void seedInstance(SplashActivity instance) {
      // Rejects null with NullPointerException, so seedInstance can still be null only if this was
      // never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent build() {
      // Catches build before seedInstance. The message uses the canonical class name of
      // SplashActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Follows the same seed-then-build rule as the splash builder, for VideoListActivity.
   */
  private final class VideoListActivitySubcomponentBuilder
      extends ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.Builder {
    private VideoListActivity seedInstance;

    @Override
    public void seedInstance(VideoListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideoListActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Follows the same seed-then-build rule, for VideoDetailActivity.
   */
  private final class VideoDetailActivitySubcomponentBuilder
      extends ActivityBindingModule_VideoDetailActivity.VideoDetailActivitySubcomponent.Builder {
    private VideoDetailActivity seedInstance;

    @Override
    public void seedInstance(VideoDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBindingModule_VideoDetailActivity.VideoDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideoDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Follows the same seed-then-build rule, for LoginActivity.
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Follows the same seed-then-build rule, for RegisterActivity.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Follows the same seed-then-build rule, for SettingsActivity.
   */
  private final class SettingsActivitySubcomponentBuilder
      extends ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Follows the same seed-then-build rule, for EntercodeActivity.
   */
  private final class EntercodeActivitySubcomponentBuilder
      extends ActivityBindingModule_EnterCodeActivity.EntercodeActivitySubcomponent.Builder {
    private EntercodeActivity seedInstance;

    @Override
    public void seedInstance(EntercodeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBindingModule_EnterCodeActivity.EntercodeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EntercodeActivity.class.getCanonicalName() + " must be set");
      }
      return new EntercodeActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Per-activity subcomponent. Injection gives the activity a support-fragment injector, a
   * framework-fragment injector and the component's shared SessionManager.
   */
  private final class SplashActivitySubcomponentImpl
      implements
          ActivityBindingModule_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity seedInstance) {}

    /**
     * Builds an injector for android.support.v4.app.Fragment over the outer component's activity
     * map. The map call resolves to the outer method because this class declares no method of that
     * name.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Returns the same instance it was given, after setting three of its fields.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The support-fragment injector comes from this class's own method, typed for
      // android.support.v4.app.Fragment.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // DaggerAppComponent.this is required here. This class's own
      // getDispatchingAndroidInjectorOfFragment has the same name and would shadow the outer one,
      // which is typed for android.app.Fragment.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Each get returns the single memoized SessionManager, so every activity shares one session
      // object.
      SplashActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Has the same shape as the splash subcomponent, for VideoListActivity.
   */
  private final class VideoListActivitySubcomponentImpl
      implements
          ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent {
    private VideoListActivitySubcomponentImpl(VideoListActivity seedInstance) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(VideoListActivity arg0) {
      injectVideoListActivity(arg0);
    }

    private VideoListActivity injectVideoListActivity(VideoListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The explicit outer qualifier picks the android.app.Fragment injector over this class's
      // same-named support version.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // This is the same SessionManager instance that the other activities receive.
      VideoListActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Has the same shape as the splash subcomponent, for VideoDetailActivity.
   */
  private final class VideoDetailActivitySubcomponentImpl
      implements
          ActivityBindingModule_VideoDetailActivity.VideoDetailActivitySubcomponent {
    private VideoDetailActivitySubcomponentImpl(VideoDetailActivity seedInstance) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(VideoDetailActivity arg0) {
      injectVideoDetailActivity(arg0);
    }

    private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The outer qualifier avoids shadowing by the inner same-named method.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // This is the shared, memoized SessionManager.
      VideoDetailActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Has the same shape as the splash subcomponent, for LoginActivity.
   */
  private final class LoginActivitySubcomponentImpl
      implements
          ActivityBindingModule_LoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity seedInstance) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // This is the shared SessionManager. Any state the login screen sets on it is seen by every
      // other activity in this component.
      LoginActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Has the same shape as the splash subcomponent, for RegisterActivity.
   */
  private final class RegisterActivitySubcomponentImpl
      implements
          ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivity seedInstance) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(RegisterActivity arg0) {
      injectRegisterActivity(arg0);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // This is the shared, memoized SessionManager.
      RegisterActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Has the same shape as the splash subcomponent, for SettingsActivity.
   */
  private final class SettingsActivitySubcomponentImpl
      implements
          ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity seedInstance) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // This is the shared SessionManager. Changes made here are visible to every activity holding
      // it.
      SettingsActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Has the same shape as the splash subcomponent, for EntercodeActivity.
   */
  private final class EntercodeActivitySubcomponentImpl
      implements
          ActivityBindingModule_EnterCodeActivity.EntercodeActivitySubcomponent {
    private EntercodeActivitySubcomponentImpl(EntercodeActivity seedInstance) {}

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(EntercodeActivity arg0) {
      injectEntercodeActivity(arg0);
    }

    private EntercodeActivity injectEntercodeActivity(EntercodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The outer qualifier selects the android.app.Fragment injector, because the inner method of
      // the same name would shadow it.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // This is the shared, memoized SessionManager.
      EntercodeActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }
  }
}
