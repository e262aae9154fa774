/*
 * Covers the settings screen's video-type radio group, its promo-code entry and its navigation.
 * With nothing stored the screen must check the standard FHD option without writing "VideoType",
 * store the type number of a newly clicked option, and check the stored option on the next open.
 * Premium users must not see the promo-code entry; the other entries open the code screen, a share
 * chooser and the about screen, and the home item finishes the activity.
 */
package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.ralrelix.kabegozluk.activities.AboutUsActivity;
import com.ralrelix.kabegozluk.activities.EntercodeActivity;
import com.ralrelix.kabegozluk.activities.SettingsActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static boolean checked(SettingsActivity settings, int id) {
        return ((RadioButton) settings.findViewById(id)).isChecked();
    }

    @Test
    public void opensOnTheCurrentTypeWithoutWritingAndStoresANewChoice() {
        SettingsActivity settings = TestSupport.start(SettingsActivity.class);
        assertTrue(checked(settings, R.id.standart_fhd_radiobtn));
        // Opening must not write a default, so the absent key stays absent.
        assertFalse(Hawk.contains("VideoType"));

        settings.findViewById(R.id.deaf_radiobtn).performClick();
        // The deaf option stores 4; the next test shows a stored 3 checks the blind option.
        assertEquals(4, (int) Hawk.get("VideoType"));
        assertTrue(checked(TestSupport.start(SettingsActivity.class), R.id.deaf_radiobtn));
    }

    @Test
    public void storedTypeIsCheckedOnOpen() {
        Hawk.put("VideoType", 3);
        SettingsActivity settings = TestSupport.start(SettingsActivity.class);
        assertTrue(checked(settings, R.id.blind_radiobtn));
        assertFalse(checked(settings, R.id.standart_fhd_radiobtn));
    }

    @Test
    public void promoCodeEntryIsHiddenForPremium() {
        // Only the premium flag is set here; its being true alone must hide the entry.
        Hawk.put("IsPremium", true);
        SettingsActivity settings = TestSupport.start(SettingsActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.promotional_code).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreensAndUpCloses() {
        SettingsActivity settings = TestSupport.start(SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.promotional_code).getVisibility());
        settings.findViewById(R.id.promotional_code).performClick();
        assertEquals(EntercodeActivity.class, TestSupport.next(settings).getClass());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        settings.findViewById(R.id.share).performClick();
        // Sharing goes through a system chooser that wraps a plain-text intent whose text contains
        // "KÂBE GÖZLÜK".
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("KÂBE GÖZLÜK"));

        settings.findViewById(R.id.about_us).performClick();
        assertEquals(AboutUsActivity.class, TestSupport.next(settings).getClass());

        // A menu item with android.R.id.home reaches the same handler the toolbar's up arrow uses,
        // and it must finish the activity.
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
    }
}
