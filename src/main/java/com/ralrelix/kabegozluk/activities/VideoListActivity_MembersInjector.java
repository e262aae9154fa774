package com.ralrelix.kabegozluk.activities;

import com.ralrelix.kabegozluk.util.SessionManager;

/**
 * Sets the activity's @Inject field; DaggerAppComponent calls it during activity injection.
 */
public final class VideoListActivity_MembersInjector {
  private VideoListActivity_MembersInjector() {}

  public static void injectSessionManager(VideoListActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
