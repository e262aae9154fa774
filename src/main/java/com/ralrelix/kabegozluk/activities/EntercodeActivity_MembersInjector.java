package com.ralrelix.kabegozluk.activities;

import com.ralrelix.kabegozluk.util.SessionManager;

/**
 * Sets the activity's @Inject field; DaggerAppComponent calls it during activity injection.
 */
public final class EntercodeActivity_MembersInjector {
  private EntercodeActivity_MembersInjector() {}

  public static void injectSessionManager(EntercodeActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
