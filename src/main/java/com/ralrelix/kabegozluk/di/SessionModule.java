/*
 * Supplies the app's session object by reading the stored user id, authorization, premium, landing
 * and video type values from Hawk, using defaults for keys that are absent. With @Singleton and
 * the component's DoubleCheck, these reads happen once per component.
 */
package com.ralrelix.kabegozluk.di;

import com.ralrelix.kabegozluk.util.ConstantsHelper;
import com.ralrelix.kabegozluk.util.SessionManager;
import com.orhanobut.hawk.Hawk;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SessionModule {
    @Provides
    @Singleton
    SessionManager sessionManager() {

        String userId = Hawk.get("UserId", "");
        boolean isAuthorized = Hawk.get("IsAuthorized", false);
        boolean isPremium = Hawk.get("IsPremium", false);
        boolean isLandingCompleted = Hawk.get("IsLandingCompleted", false);
        int videoType = Hawk.get("VideoType", ConstantsHelper.TYPE_1080p);
        return new SessionManager(userId,isAuthorized,isPremium,isLandingCompleted,videoType);
    }
}
