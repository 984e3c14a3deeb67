/*
 * Drives the scan screen from home. startQuickScan sets the scan type in the shared flags and then
 * navigates; the scan runs off the main thread until ScanTests.awaitScan sees the in-progress flag
 * drop. One test installs a package whose APK holds EICAR and checks the results screen and the
 * stored threat path. Another stops a scan before it can do any work, and the last checks that
 * ignoring a settings issue removes it and stores its text.
 */
package com.security.aviro.Security_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.FileScanner;
import app.scan.SignatureDatabase;
import app.ui.handlers.AppFlags;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Current_Scan runs a scan to Scan_details; Scan_details lists the settings issues. */
@RunWith(RobolectricTestRunner.class)
public class CurrentScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host_Activity activity;
    private SharedPreferences prefs;

    @Before
    public void openHome() {
        activity = HostTestSupport.open();
        prefs = HostTestSupport.prefs();
    }

    private void startQuickScan() {
        // The scan type must be set before navigating, because the scan screen reads it when it
        // starts.
        AppFlags.scanType = "QUICK";
        HostTestSupport.nav(activity).navigate(R.id.action_home2_to_current_Scan);
        HostTestSupport.idle();
    }

    @Test
    public void quickScanOfAnInfectedAppEndsOnScanDetailsWithOneThreat() throws Exception {
        // install registers a package whose APK holds the EICAR entry, so a quick scan of
        // installed apps finds one threat.
        File apk = ScanTests.apkWithEicar(new File(tmp.getRoot(), "infected/base.apk"));
        HostTestSupport.install("com.example.infected", null, apk);

        startQuickScan();
        ScanTests.awaitScan();

        assertEquals(R.id.scan_details, HostTestSupport.destination(activity));
        assertEquals("1 Threats", ((TextView) activity.findViewById(R.id.no_of_threat_detected)).getText().toString());
        assertEquals(apk.getAbsolutePath(), prefs.getString("saved_virus_list", null));
    }

    @Test
    public void stopScanStopsItAndDropsItsResult() throws Exception {
        // Holding the database's lock keeps the scan thread from starting its work.
        synchronized (SignatureDatabase.class) {
            // Because the scan thread is blocked, scanInProgress is still true when stop is
            // pressed and the confirmation dialog is accepted.
            startQuickScan();
            assertTrue(AppFlags.scanInProgress);
            activity.findViewById(R.id.stop_scan).performClick();
            HostTestSupport.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            HostTestSupport.idle();
        }
        // Once the lock is released, no scan is marked as running, the stop flag has been reset,
        // and the app is back on home.
        assertFalse(AppFlags.scanInProgress);
        assertFalse(FileScanner.stopped);
        assertEquals(R.id.home2, HostTestSupport.destination(activity));
        // The pause gives the released scan thread time to reach its end; a missing last_scan_time
        // shows that its result was dropped.
        Thread.sleep(200);
        HostTestSupport.idle();
        assertNull(prefs.getString("last_scan_time", null));
    }

    @Test
    public void ignoringAnIssueRemovesItFromTheListAndStoresIt() {
        // Scan details is opened directly, so its issues come from the device's settings rather
        // than from a scan; the test works with whatever count it finds.
        HostTestSupport.nav(activity).navigate(R.id.action_global_scan_details);
        HostTestSupport.idle();
        RecyclerView issues = activity.findViewById(R.id.settings_need_to_change_recycler);
        int count = issues.getAdapter().getItemCount();
        String issue = ((TextView) issues.getChildAt(0).findViewById(R.id.issue_text)).getText().toString();

        issues.getChildAt(0).findViewById(R.id.ignore_button).performClick();
        HostTestSupport.idle();

        assertEquals(issue, prefs.getString("ignored_issues_list", null));
        assertEquals(count - 1, issues.getAdapter().getItemCount());
        String shown = ((TextView) activity.findViewById(R.id.no_of_issues_found)).getText().toString();
        // The label reads "No issues found" at zero and otherwise shows the count with " issues
        // found", e.g. 3 issues leave "2 issues found".
        assertEquals(count - 1 == 0 ? "No issues found" : (count - 1) + " issues found", shown);
    }
}
