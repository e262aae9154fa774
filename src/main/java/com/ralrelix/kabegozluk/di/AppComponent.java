/*
 * Root singleton-scoped Dagger component that injects KabeGozlukApp and assembles the application,
 * activity-binding, session and Android-support modules into one graph. Its builder must be given
 * the Application through application(...) before build().
 */
package com.ralrelix.kabegozluk.di;

import android.app.Application;

import com.ralrelix.kabegozluk.KabeGozlukApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                ActivityBindingModule.class,
                SessionModule.class,
                AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<KabeGozlukApp> {
    @Component.Builder
    public interface Builder {

        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
