/*
 * Pins the formatting and file helpers in MethodsMisc: ETA and speed strings pick the largest
 * fitting unit and give an empty string for -1, progress is an integer percentage capped at 100
 * with -1 for a zero total, and createFile makes missing parent folders while
 * deleteFileAndContents removes a whole tree.
 */
package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralrelix.kabegozluk.util.MethodsMisc;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MethodsMiscTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void etaPicksTheLargestUnit() {
        // 3,725,000 ms is 3725 s, that is 1 hour, 2 minutes and 5 seconds; 125,999 ms shows that
        // leftover milliseconds are dropped rather than rounded up.
        assertEquals("1 sa 2 dk 5 sn kaldı", MethodsMisc.getETAString(context, 3_725_000));
        assertEquals("2 dk 5 sn kaldı", MethodsMisc.getETAString(context, 125_999));
        assertEquals("0 sn kaldı", MethodsMisc.getETAString(context, 0));
        assertEquals("", MethodsMisc.getETAString(context, -1));
    }

    @Test
    public void speedPicksMegaKiloOrBytes() {
        // Speed is in bytes per second with decimal steps: 1,500,000 gives 1.5 MB, 2,500 gives 2.5
        // kB and 999 stays in bytes.
        assertEquals("1.5 MB/sn", MethodsMisc.getDownloadSpeedString(context, 1_500_000));
        assertEquals("2.5 kB/sn", MethodsMisc.getDownloadSpeedString(context, 2_500));
        assertEquals("999 B/sn", MethodsMisc.getDownloadSpeedString(context, 999));
        assertEquals("", MethodsMisc.getDownloadSpeedString(context, -1));
    }

    @Test
    public void progressAndItsDisplayLine() {
        assertEquals(-1, MethodsMisc.getProgress(5, 0));
        assertEquals(0, MethodsMisc.getProgress(0, 10));
        assertEquals(100, MethodsMisc.getProgress(12, 10));
        // 1 of 3 is 33.3 percent, truncated to 33; 12 of 10 is capped at 100.
        assertEquals(33, MethodsMisc.getProgress(1, 3));
        // The display line uses binary megabytes with two decimals: 1,572,864 is 1.5 × 1,048,576
        // and 3,145,728 is 3 × 1,048,576.
        assertEquals("1.50Mb/3.00Mb", MethodsMisc.getProgressDisplayLine(1_572_864, 3_145_728));
    }

    @Test
    public void filesAreCreatedWithTheirFoldersAndTreesDeleted() {
        File root = new File(folder.getRoot(), "a");
        // Neither "a" nor its subfolders exist yet, so createFile must create the whole chain
        // before the file.
        File file = MethodsMisc.createFile(new File(root, "b/c/video.mp4").getPath());
        assertTrue(file.isFile());
        MethodsMisc.deleteFileAndContents(root);
        assertFalse(root.exists());
    }
}
