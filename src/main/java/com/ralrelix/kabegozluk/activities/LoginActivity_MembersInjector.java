package com.ralrelix.kabegozluk.activities;

import com.ralrelix.kabegozluk.util.SessionManager;

/**
 * Sets the activity's @Inject field; DaggerAppComponent calls it during activity injection.
 */
public final class LoginActivity_MembersInjector {
  private LoginActivity_MembersInjector() {}

  public static void injectSessionManager(LoginActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
