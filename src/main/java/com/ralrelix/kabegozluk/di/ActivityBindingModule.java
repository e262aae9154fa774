/*
 * Lists the activities that can receive Dagger injection: each abstract method marked
 * @ContributesAndroidInjector makes Dagger create a subcomponent for the returned activity type
 * and register its injector factory, keyed by that class. AppComponent installs this module, so an
 * activity that needs injection has to appear here or its injection lookup fails.
 */
package com.ralrelix.kabegozluk.di;

import com.ralrelix.kabegozluk.activities.EntercodeActivity;
import com.ralrelix.kabegozluk.activities.LoginActivity;
import com.ralrelix.kabegozluk.activities.RegisterActivity;
import com.ralrelix.kabegozluk.activities.SettingsActivity;
import com.ralrelix.kabegozluk.activities.SplashActivity;
import com.ralrelix.kabegozluk.activities.VideoDetailActivity;
import com.ralrelix.kabegozluk.activities.VideoListActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBindingModule {
    @ActivityScope
    @ContributesAndroidInjector
    abstract LoginActivity loginActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract RegisterActivity registerActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract SettingsActivity settingsActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract VideoListActivity videoListActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract EntercodeActivity enterCodeActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract VideoDetailActivity videoDetailActivity();
}
