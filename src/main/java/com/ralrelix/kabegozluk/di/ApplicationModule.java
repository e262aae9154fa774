/*
 * Makes the Application bound in AppComponent's builder available wherever a Context is injected.
 */
package com.ralrelix.kabegozluk.di;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ApplicationModule {

    @Binds
    abstract Context bindContext(Application application);
}
