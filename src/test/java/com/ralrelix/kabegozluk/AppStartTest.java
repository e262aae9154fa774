package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertEquals;

import com.ralrelix.kabegozluk.activities.LandingActivity;
import com.ralrelix.kabegozluk.activities.RegisterActivity;
import com.ralrelix.kabegozluk.activities.VideoListActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstStartReachesLanding() {
        assertEquals(LandingActivity.class, TestSupport.startFromLauncher().getClass());
    }

    @Test
    public void authorizedUserReachesVideoList() {
        Hawk.put("IsAuthorized", true);
        assertEquals(VideoListActivity.class, TestSupport.startFromLauncher().getClass());
    }

    @Test
    public void landingDoneReachesRegister() {
        Hawk.put("IsLandingCompleted", true);
        assertEquals(RegisterActivity.class, TestSupport.startFromLauncher().getClass());
    }
}
