/*
 * Walks the onboarding carousel from a launcher start. For each of the three pages it checks the
 * pager position, the page's title and image, and that "IsLandingCompleted" is still unset before
 * pressing next; the third press must set the flag, open registration and close the screen. The
 * skip test expects the same end state from a single press.
 */
package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelix.kabegozluk.activities.LandingActivity;
import com.ralrelix.kabegozluk.activities.RegisterActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    @Test
    public void nextWalksTheThreePagesThenOpensRegister() {
        LandingActivity landing = (LandingActivity) TestSupport.startFromLauncher();
        ViewPager pager = landing.findViewById(R.id.fragment_holder);
        String[] titles = {"Hoşgeldiniz", "360 Derece Video", "Görüntü Seçenekleri"};
        int[] images = {R.drawable.ic_landing1, R.drawable.ic_landing2, R.drawable.ic_landing3};
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            // FragmentPagerAdapter tags each page fragment "android:switcher:<pager
            // id>:<position>", which is how the page's view is reached here without going through
            // the adapter.
            View view = landing.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.fragment_holder + ":" + page).getView();
            assertEquals(titles[page], ((TextView) view.findViewById(R.id.landing_text)).getText().toString());
            // Robolectric's drawable shadow records the resource id a drawable was created from,
            // so the image is compared by id.
            assertEquals(images[page], shadowOf(((ImageView) view.findViewById(R.id.landing_image)).getDrawable()).getCreatedFromResId());
            // Checked on every page, including the last one before its press, so only leaving the
            // carousel may write the flag.
            assertEquals(false, Hawk.get("IsLandingCompleted", false));
            landing.findViewById(R.id.next_btn).performClick();
        }
        assertEquals(true, Hawk.get("IsLandingCompleted", false));
        assertEquals(RegisterActivity.class, TestSupport.next(landing).getClass());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void skipOpensRegisterAtOnce() {
        LandingActivity landing = TestSupport.start(LandingActivity.class);
        landing.findViewById(R.id.skip_btn).performClick();
        assertEquals(true, Hawk.get("IsLandingCompleted", false));
        assertEquals(RegisterActivity.class, TestSupport.next(landing).getClass());
        assertTrue(landing.isFinishing());
    }
}
