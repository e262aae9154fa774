package com.ralrelix.kabegozluk.activities;

import com.ralrelix.kabegozluk.util.SessionManager;

/**
 * Sets the activity's @Inject field; DaggerAppComponent calls it during activity injection.
 */
public final class RegisterActivity_MembersInjector {
  private RegisterActivity_MembersInjector() {}

  public static void injectSessionManager(RegisterActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
