/*
 * Drives VideoDetailActivity against a local HttpServer that serves a fixed 64 kB body under
 * /videos/. The server records each request's Range header and holds a whole-file answer at 16 kB
 * until the gate latch opens. That hold lets a test catch a download midway to pause it, cancel it
 * or recreate the screen, and then check that a resume asks for the rest with a Range request and
 * that the saved file equals BODY. Most tests open the screen through intent(), which sends a
 * VideoItem with only a 1080p URL under the key VideoToDetail, and wait on the main looper for
 * button texts and files. The server starts before every test and stops after it, with storage
 * permission granted unless a test denies it.
 */
package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralrelix.kabegozluk.activities.SettingsActivity;
import com.ralrelix.kabegozluk.activities.VideoDetailActivity;
import com.ralrelix.kabegozluk.activities.VideoPlayerActivity;
import com.ralrelix.kabegozluk.classes.VideoItem;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    /**
     * Filled in the static block with (byte)(i * 31), so the bytes run 0, 31, 62, 93 and wrap
     * every 256, giving the saved file a content the final array comparison can check rather than
     * all zeros.
     */
    private static final byte[] BODY = new byte[64 * 1024];

    static {
        for (int i = 0; i < BODY.length; i++) {
            BODY[i] = (byte) (i * 31);
        }
    }

    private HttpServer server;
    /** The Range header of every request the server got ("" for none). */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /** A whole-file answer stops after its first 16 kB until this opens. */
    private final CountDownLatch gate = new CountDownLatch(1);

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and url() reads the chosen one back from the
        // server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/videos/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range == null ? "" : range);
            // Keeps only the digits of the header, so "bytes=16384-" gives from = 16384 and a 206
            // answer of 65536 - 16384 = 49152 bytes; with no header the answer is 200 with all
            // 65536.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.sendResponseHeaders(range == null ? 200 : 206, BODY.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // A whole-file answer sends 16 kB and flushes them so the client can write them to
                // its partial file, then waits on the gate for at most 10 s before sending the
                // rest from offset 16384.
                if (range == null) {
                    out.write(BODY, 0, 16 * 1024);
                    out.flush();
                    // The latch's result is ignored, so after 10 s without countDown the rest is
                    // sent anyway.
                    gate.await(10, TimeUnit.SECONDS);
                    from = 16 * 1024;
                }
                out.write(BODY, from, BODY.length - from);
            } catch (IOException | InterruptedException e) {
                // The client went away (paused or cancelled).
            }
        });
        server.start();
        // The download button checks this permission; withoutStoragePermissionTheButtonOnlyAsks
        // takes it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // Opens the gate so that a handler still held at 16 kB finishes at once instead of waiting
        // out its 10 s after the test.
        gate.countDown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private Intent intent(String path1080p) {
        VideoItem video = new VideoItem();
        video.setTitle("Kâbe");
        video.setVideoLength("03:20");
        video.setVideoUrl1080p(url(path1080p));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        return intent.putExtra("VideoToDetail", video);
    }

    private VideoDetailActivity detail(String path1080p) {
        return (VideoDetailActivity) TestSupport.open(intent(path1080p));
    }

    private static String text(VideoDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the download button's text equals the given string resource, since the button
     * changes only after posted listener calls have run on the main looper.
     */
    private static void waitForButton(VideoDetailActivity detail, int text) {
        TestSupport.waitFor(() -> detail.getString(text).equals(text(detail, R.id.detail_download_btn)));
    }

    @Test
    public void downloadPausesResumesCompletesPlaysAndIsDeleted() throws IOException {
        VideoDetailActivity detail = detail("/videos/kabe-tour_1080.mp4");
        Button download = detail.findViewById(R.id.detail_download_btn);
        assertEquals("Kâbe", text(detail, R.id.detail_title));
        assertEquals("03:20", text(detail, R.id.detail_total_duration));
        assertEquals("1080p", text(detail, R.id.video_type_tv));
        assertEquals(detail.getString(R.string.access_download_settings_text), text(detail, R.id.detail_footer));
        assertEquals(View.GONE, detail.findViewById(R.id.delete_btn).getVisibility());

        download.performClick();
        TestSupport.waitFor(() -> text(detail, R.id.progress_tv).startsWith("0.0"));
        waitForButton(detail, R.string.dl_pause);
        // This click pauses while the server is still held at 16 kB, so the partial file keeps
        // 16384 bytes.
        download.performClick();
        waitForButton(detail, R.string.dl_resume);
        // The gate opens only after the pause, so the first answer's remaining bytes reach a run
        // that has already stopped; the resume click then asks for bytes=16384- and gets the other
        // 49152 bytes with a 206.
        gate.countDown();
        download.performClick();
        waitForButton(detail, R.string.watch_text);

        // The expected local name is the URL's last segment without its '-' and '_':
        // kabe-tour_1080.mp4 becomes kabetour1080.mp4.
        File file = new File(detail.getFilesDir(), "kabetour1080.mp4");
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        assertEquals("", ranges.get(0));
        assertTrue(ranges.get(1).startsWith("bytes="));
        assertEquals(View.GONE, detail.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delete_btn).getVisibility());
        assertEquals(detail.getString(R.string.delete_downloaded_text), text(detail, R.id.detail_footer));

        // With the file saved, the same button reads watch_text and starts VideoPlayerActivity
        // with the file's path as FilePath.
        download.performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(file.getPath(), play.getStringExtra("FilePath"));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        detail.findViewById(R.id.delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the handler of the dialog's positive button so that the deletion and the button
        // reset are done before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(detail.getString(R.string.dl_start), download.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.delete_btn).getVisibility());
    }

    @Test
    public void cancelStopsTheDownloadAndResetsTheButton() {
        // Cancel is clicked only once the partial file has bytes, which the server's 16 kB flush
        // provides while it holds the rest; cancelling must then delete the partial file, create
        // no final file and clear the progress text.
        VideoDetailActivity detail = detail("/videos/cancelled.mp4");
        detail.findViewById(R.id.detail_download_btn).performClick();
        TestSupport.waitFor(() -> new File(detail.getFilesDir(), "cancelled.mp4.temp").length() > 0);
        detail.findViewById(R.id.download_cancel_btn).performClick();
        waitForButton(detail, R.string.dl_start);
        assertEquals("", text(detail, R.id.progress_tv));
        assertFalse(new File(detail.getFilesDir(), "cancelled.mp4.temp").exists());
        assertFalse(new File(detail.getFilesDir(), "cancelled.mp4").exists());
    }

    @Test
    public void leavingOrRotatingTheScreenCancelsItsDownload() {
        // recreate() destroys the screen while the server holds the download at 16 kB and builds a
        // fresh one from the same intent; the partial file must disappear, no final file may
        // appear and the new screen must offer dl_start again.
        ActivityController<VideoDetailActivity> screen = TestSupport.setup(VideoDetailActivity.class, intent("/videos/left.mp4"));
        screen.get().findViewById(R.id.detail_download_btn).performClick();
        File temp = new File(screen.get().getFilesDir(), "left.mp4.temp");
        TestSupport.waitFor(() -> temp.length() > 0);
        screen.recreate();
        TestSupport.waitFor(() -> !temp.exists());
        assertFalse(new File(screen.get().getFilesDir(), "left.mp4").exists());
        assertEquals(screen.get().getString(R.string.dl_start), text(screen.get(), R.id.detail_download_btn));
    }

    @Test
    public void serverErrorIsToldAndTheButtonReset() {
        // /missing.mp4 lies outside the /videos/ context, so the server answers 404 and the
        // download fails; the toast must read some_error_occurred followed by " 1", and the button
        // must return to dl_start.
        VideoDetailActivity detail = detail("/missing.mp4");
        detail.findViewById(R.id.detail_download_btn).performClick();
        assertEquals(detail.getString(R.string.some_error_occurred) + " 1", TestSupport.waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals(detail.getString(R.string.dl_start), text(detail, R.id.detail_download_btn));
    }

    @Test
    public void withoutStoragePermissionTheButtonOnlyAsks() {
        // The permission is denied before the screen opens, so the click shows only the Turkish
        // permission message; after the looper runs, no request has reached the server and the
        // progress bar stays hidden.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoDetailActivity detail = detail("/videos/kabe.mp4");
        detail.findViewById(R.id.detail_download_btn).performClick();
        assertEquals("Uygulamaya Depolama iznini sağlamalısınız!", TestSupport.dialogMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ranges.isEmpty());
        assertEquals(View.GONE, detail.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void mobileDataWarningShowsEveryTime() {
        // Even with the don't-warn flag set, opening this screen shows warning_body, unlike the
        // list screen in VideoListTest, where the flag silences it.
        Hawk.put("IsDontWarnAgainSelected", true);
        detail("/videos/kabe.mp4");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.warning_body), TestSupport.dialogMessage());
    }

    @Test
    public void typeChosenInSettingsPicksItsLabelAndFile() throws IOException {
        // The loop clicks each of the four radio buttons in SettingsActivity. For each one it
        // first creates an empty file with the expected name, so that the detail screen finds the
        // video saved and shows watch_text with that type's label. The file is deleted again so
        // that createNewFile succeeds on the next round; names follow the URLs without '-' and
        // '_', so kabe-1080_p.mp4 gives kabe1080p.mp4.
        VideoItem video = new VideoItem();
        video.setVideoUrl1080p(url("/v/kabe-1080_p.mp4"));
        video.setVideoUrl(url("/v/kabe-4k.mp4"));
        video.setVideoAccesibilityUrl(url("/v/kabe_blind.mp4"));
        video.setVideoAccessibilityDeafUrl(url("/v/kabe-deaf.mp4"));
        int[] buttons = {R.id.standart_fhd_radiobtn, R.id.standart_uhd_radiobtn, R.id.blind_radiobtn, R.id.deaf_radiobtn};
        String[] labels = {"1080p", "4K", "Görme Engeli", "İşitme Engeli"};
        String[] files = {"kabe1080p.mp4", "kabe4k.mp4", "kabeblind.mp4", "kabedeaf.mp4"};
        for (int type = 0; type < 4; type++) {
            TestSupport.start(SettingsActivity.class).findViewById(buttons[type]).performClick();
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), files[type]);
            assertTrue(file.createNewFile());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
            VideoDetailActivity detail = (VideoDetailActivity) TestSupport.open(intent.putExtra("VideoToDetail", video));
            assertEquals(labels[type], text(detail, R.id.video_type_tv));
            assertEquals(detail.getString(R.string.watch_text), text(detail, R.id.detail_download_btn));
            assertTrue(file.delete());
        }
    }

    @Test
    public void playerPlaysTheFileItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("FilePath", "/data/kabe.mp4");
        // Robolectric's shadow of VideoView records the path it was given and reports playing only
        // after start() has been called, so the screen must start playback on its own.
        VideoView video = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get().findViewById(R.id.video_view);
        assertEquals("/data/kabe.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }
}
