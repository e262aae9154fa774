package com.ralrelix.kabegozluk.activities;

import com.ralrelix.kabegozluk.util.SessionManager;

/**
 * Sets the activity's @Inject field; DaggerAppComponent calls it during activity injection.
 */
public final class SplashActivity_MembersInjector {
  private SplashActivity_MembersInjector() {}

  public static void injectSessionManager(SplashActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
