/*
 * Dagger factory that builds a SessionManager on each get() call from three providers. One Boolean
 * provider supplies all three flags, so it is queried once each for isLoggedIn, isPremium and
 * isLandingDone. Unboxing means a null from the Boolean or Integer provider throws
 * NullPointerException.
 */
package com.ralrelix.kabegozluk.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
    private final Provider<String> userIdProvider;

    /**
     * A single binding serves all three boolean parameters, because Dagger keys bindings by type
     * and they share the type Boolean.
     */
    private final Provider<Boolean> isLandingDoneAndIsLoggedInAndIsPremiumProvider;
    private final Provider<Integer> videoTypeProvider;

    public SessionManager_Factory(Provider<String> userIdProvider, Provider<Boolean> isLandingDoneAndIsLoggedInAndIsPremiumProvider, Provider<Integer> videoTypeProvider) {
        this.userIdProvider = userIdProvider;
        this.isLandingDoneAndIsLoggedInAndIsPremiumProvider = isLandingDoneAndIsLoggedInAndIsPremiumProvider;
        this.videoTypeProvider = videoTypeProvider;
    }

    @Override
    public SessionManager get() {
        // Java evaluates arguments left to right, so the three Boolean calls fill isLoggedIn,
        // isPremium and isLandingDone in that order, and an unscoped provider may give each a
        // different value.
        return newSessionManager(
                userIdProvider.get(),
                isLandingDoneAndIsLoggedInAndIsPremiumProvider.get(),
                isLandingDoneAndIsLoggedInAndIsPremiumProvider.get(),
                isLandingDoneAndIsLoggedInAndIsPremiumProvider.get(),
                videoTypeProvider.get()
        );
    }

    /**
     * Static entry point that wraps the same three providers as the constructor.
     */
    public static SessionManager_Factory create(Provider<String> userIdProvider,
                                                Provider<Boolean> isLandingDoneAndIsLoggedInAndIsPremiumProvider,
                                                Provider<Integer> videoTypeProvider) {
        return new SessionManager_Factory(userIdProvider, isLandingDoneAndIsLoggedInAndIsPremiumProvider, videoTypeProvider);
    }

    /**
     * Parameter order must match the SessionManager constructor, because the booleans are passed
     * positionally and share a type.
     */
    public static SessionManager newSessionManager(String userId, boolean isLoggedIn , boolean isPremium ,boolean isLandingDone, int videoType) {
        return new SessionManager(userId, isLoggedIn, isPremium, isLandingDone, videoType);
    }
}
