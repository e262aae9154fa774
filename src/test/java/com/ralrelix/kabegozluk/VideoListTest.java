/*
 * Checks VideoListActivity against Firestore documents written before each test, two in intro and
 * one in posts. A free user sees the intro rows, and opening one sends its VideoItem to
 * VideoDetailActivity. A user with IsPremium set sees the posts instead, and the settings text
 * opens SettingsActivity. The mobile data warning appears until its neutral button is pressed, and
 * it stays away on Wi-Fi. Rows are read only after loadedList has waited for an adapter and laid
 * the RecyclerView out.
 */
package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrelix.kabegozluk.activities.SettingsActivity;
import com.ralrelix.kabegozluk.activities.VideoDetailActivity;
import com.ralrelix.kabegozluk.activities.VideoListActivity;
import com.ralrelix.kabegozluk.classes.VideoItem;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    /**
     * The fixed ids a, b and c mean each run overwrites the same documents instead of adding rows.
     */
    @Before
    public void putVideos() {
        // The only test class that writes these collections, so their contents are known.
        TestSupport.putDocument("intro", "a", "title", "Kâbe", "videoLength", "03:20", "videoUrl1080p", "http://127.0.0.1/kabe.mp4");
        // This document has no videoUrl1080p; only the first row's URL is checked.
        TestSupport.putDocument("intro", "b", "title", "Mescid-i Nebevi", "videoLength", "05:10");
        TestSupport.putDocument("posts", "c", "title", "Arafat", "videoLength", "12:00");
    }

    private static RecyclerView loadedList(VideoListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.videos_recycler);
        TestSupport.waitFor(recycler::getAdapter);
        // Measuring and laying out at 1080 x 1920 makes the RecyclerView create its row views, so
        // getChildCount and getChildAt can see them; only rows that fit in that height would be
        // counted.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private static String title(RecyclerView recycler, int row) {
        return ((TextView) recycler.getChildAt(row).findViewById(R.id.video_title)).getText().toString();
    }

    @Test
    public void freeUserSeesTheIntroVideosAndOpensOne() {
        VideoListActivity list = TestSupport.start(VideoListActivity.class);
        RecyclerView recycler = loadedList(list);

        assertEquals(View.GONE, list.findViewById(R.id.the_progress_layout).getVisibility());
        // Two rows, both from intro; the posts document is not listed for a free user.
        assertEquals(2, recycler.getChildCount());
        assertEquals("Kâbe", title(recycler, 0));
        assertEquals("Mescid-i Nebevi", title(recycler, 1));
        assertEquals("03:20", ((TextView) recycler.getChildAt(0).findViewById(R.id.video_length)).getText().toString());

        recycler.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        VideoItem item = detail.getParcelableExtra("VideoToDetail");
        assertEquals("http://127.0.0.1/kabe.mp4", item.getVideoUrl1080p());
    }

    @Test
    public void premiumUserSeesThePosts() {
        // With premium set, the rows come from posts, so the one row is Arafat.
        Hawk.put("IsPremium", true);
        RecyclerView recycler = loadedList(TestSupport.start(VideoListActivity.class));
        assertEquals(1, recycler.getChildCount());
        assertEquals("Arafat", title(recycler, 0));
    }

    @Test
    public void settingsTextOpensSettings() {
        VideoListActivity list = TestSupport.start(VideoListActivity.class);
        list.findViewById(R.id.toolbar_settings_text).performClick();
        assertEquals(SettingsActivity.class, TestSupport.next(list).getClass());
    }

    @Test
    public void mobileDataWarningUntilTheUserAsksNotToBeWarned() {
        TestSupport.start(VideoListActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.warning_body), TestSupport.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the neutral button's handler, after which a new screen must show no dialog; reset
        // clears the latest dialog, so getLatestDialog can return only one shown by the next
        // start.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        TestSupport.start(VideoListActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        // With the flag cleared but an active Wi-Fi network, the warning still stays away, so it
        // depends on the network type as well as on the flag.
        Hawk.put("IsDontWarnAgainSelected", false);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TestSupport.start(VideoListActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
