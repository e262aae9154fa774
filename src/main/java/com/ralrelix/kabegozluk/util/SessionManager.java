/*
 * Mutable holder for the current session: a user id, flags for login, premium and finished
 * onboarding, and an integer video type. Dagger builds it through the @Inject constructor, after
 * which setters change fields in place. Nothing here saves the values, so they last only as long
 * as the instance, and the video type is stored without any range check.
 */
package com.ralrelix.kabegozluk.util;

import javax.inject.Inject;

public class SessionManager {

    private String userId;
    private boolean isLoggedIn;
    private boolean isPremium;
    private boolean isLandingDone;
    private int videoType;

    /**
     * The generated factory calls this constructor with values from its providers, in this
     * parameter order.
     */
    @Inject
    public SessionManager(String userId, boolean isLoggedIn, boolean isPremium, boolean isLandingDone, int videoType) {
        this.userId = userId;
        this.isLoggedIn = isLoggedIn;
        this.isPremium = isPremium;
        this.isLandingDone = isLandingDone;
        this.videoType = videoType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public boolean isLandingDone() {
        return isLandingDone;
    }

    public void setLandingDone(boolean landingDone) {
        isLandingDone = landingDone;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
