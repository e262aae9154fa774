package com.ralrelix.kabegozluk.activities;

import com.ralrelix.kabegozluk.util.SessionManager;

/**
 * Sets the activity's @Inject field; DaggerAppComponent calls it during activity injection.
 */
public final class VideoDetailActivity_MembersInjector {
  private VideoDetailActivity_MembersInjector() {}

  public static void injectSessionManager(VideoDetailActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
