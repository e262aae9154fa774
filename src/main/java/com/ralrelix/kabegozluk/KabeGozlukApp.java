package com.ralrelix.kabegozluk;

import com.ralrelix.kabegozluk.di.DaggerAppComponent;
import com.orhanobut.hawk.Hawk;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * Application named by the manifest. DaggerApplication injects it through applicationInjector;
 * Hawk is built here because SessionModule reads it the first time an activity is injected.
 */
public class KabeGozlukApp extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
