/*
 * Checks which screen a launcher start leads to, depending on the stored Hawk flags: with none set
 * it reaches landing, with "IsAuthorized" the video list, and with "IsLandingCompleted"
 * registration. The last test drives the splash screen through its lifecycle and expects its timed
 * hand-off not to fire while the screen is stopped, and to fire exactly once after it comes back,
 * even across a pause and second resume.
 */
package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralrelix.kabegozluk.activities.LandingActivity;
import com.ralrelix.kabegozluk.activities.RegisterActivity;
import com.ralrelix.kabegozluk.activities.SplashActivity;
import com.ralrelix.kabegozluk.activities.VideoListActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

    @Test
    public void splashLeftBeforeItsDelayOpensNothingAndOnResumeOpensOneScreen() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        // Sleeping 2000 ms and then draining the main looper would run any pending hand-off; the
        // asserts expect that nothing was started and the splash is still open.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());

        // The extra pause and resume check that resuming twice does not queue a second hand-off:
        // one start is expected, and none more after another 2000 ms.
        splash.restart().resume().pause().resume();
        Intent next = TestSupport.waitFor(() -> shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        Thread.sleep(2000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
