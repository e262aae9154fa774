package com.ralrelix.kabegozluk.activities;

import com.ralrelix.kabegozluk.util.SessionManager;

/**
 * Sets the activity's @Inject field; DaggerAppComponent calls it during activity injection.
 */
public final class SettingsActivity_MembersInjector {
  private SettingsActivity_MembersInjector() {}

  public static void injectSessionManager(SettingsActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
