/*
 * Runs FileScanner directly on temporary files, the way a background scan starts, and checks what
 * it writes to preferences. setUp resets the shared flags and fetches the preferences the scanner
 * uses. scan marks a scan in progress, sets stopped, starts scanFiles on the given roots and
 * blocks until ScanTests reports the scan finished. The tests cover a threat plus a clean file,
 * and a threat on the ignore list.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.handlers.AppFlags;

import com.security.aviro.HostTestSupport;
import com.security.aviro.Security_scan.ScanTests;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The scan engine on its own: a background scan as the alarm and package receivers start it. */
@RunWith(RobolectricTestRunner.class)
public class FileScannerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // AppFlags and FileScanner.stopped are static, so they must be reset or one test's scan
        // state carries into the next.
        HostTestSupport.resetFlags();
        context = RuntimeEnvironment.getApplication();
        prefs = HostTestSupport.prefs();
    }

    private void scan(File... roots) throws InterruptedException {
        Set<File> files = new HashSet<>(java.util.Arrays.asList(roots));
        AppFlags.scanInProgress = true;
        // Set before starting, so the test can observe the scanner clearing it.
        FileScanner.stopped = true;
        // No owner is passed (null), and the false flag selects the background behaviour.
        new FileScanner(null, context, false).scanFiles(files);
        ScanTests.awaitScan();
    }

    @Test
    public void folderWithEicarAndCleanFileReportsOneThreatAndWritesTheResult() throws Exception {
        File folder = tmp.newFolder("Download");
        File eicar = ScanTests.write(new File(folder, "eicar.com"), ScanTests.EICAR);
        // The clean file sits one folder deeper, so the total of two proves subfolders are walked.
        ScanTests.write(new File(folder, "notes/clean.txt"), "nothing to see");

        scan(folder);

        // With one threat the saved list is just its absolute path.
        assertEquals(eicar.getAbsolutePath(), prefs.getString("saved_virus_list", null));
        assertEquals(1, prefs.getInt("last_scan_threats", -1));
        assertEquals(2, prefs.getInt("last_scan_total_files", -1));
        // The scan time is stored as exactly fourteen digits.
        assertTrue(prefs.getString("last_scan_time", "").matches("\\d{14}"));
        // The scanner resets stopped when it finishes.
        assertEquals(false, FileScanner.stopped);
    }

    @Test
    public void ignoredThreatIsNotReported() throws Exception {
        File eicar = ScanTests.write(new File(tmp.getRoot(), "eicar.com"), ScanTests.EICAR);
        // The ignore list is comma-separated and may mix other entries with file paths. Only the
        // exact absolute path matches.
        prefs.edit().putString("ignored_issues_list", "Screen lock is not set," + eicar.getAbsolutePath()).commit();

        scan(eicar);

        // The ignored file is still counted in the total but not listed or counted as a threat.
        assertEquals("", prefs.getString("saved_virus_list", null));
        assertEquals(0, prefs.getInt("last_scan_threats", -1));
        assertEquals(1, prefs.getInt("last_scan_total_files", -1));
    }
}
