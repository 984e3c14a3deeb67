package com.security.aviro.Security_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.FileScanner;
import app.scan.SignatureDatabase;
import app.ui.handlers.AppFlags;

import com.security.aviro.Activity.Host_Activity;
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
        activity = ScanTests.openHost();
        prefs = ScanTests.prefs(activity);
    }

    private void startQuickScan() {
        AppFlags.scanType = "QUICK";
        ScanTests.nav(activity).navigate(R.id.action_home2_to_current_Scan);
        ScanTests.idle();
    }

    @Test
    public void quickScanOfAnInfectedAppEndsOnScanDetailsWithOneThreat() throws Exception {
        File apk = ScanTests.apkWithEicar(new File(tmp.getRoot(), "infected/base.apk"));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.infected";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(activity.getPackageManager()).installPackage(info);

        startQuickScan();
        ScanTests.awaitScan();

        assertEquals(R.id.scan_details, ScanTests.destination(activity));
        assertEquals("1 Threats", ((TextView) activity.findViewById(R.id.no_of_threat_detected)).getText().toString());
        assertEquals(apk.getAbsolutePath(), prefs.getString("saved_virus_list", null));
    }

    @Test
    public void stopScanStopsItAndDropsItsResult() throws Exception {
        // Holding the database's lock keeps the scan thread from starting its work.
        synchronized (SignatureDatabase.class) {
            startQuickScan();
            assertTrue(AppFlags.scanInProgress);
            activity.findViewById(R.id.stop_scan).performClick();
            ScanTests.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ScanTests.idle();
        }
        assertFalse(AppFlags.scanInProgress);
        assertFalse(FileScanner.stopped);
        assertEquals(R.id.home2, ScanTests.destination(activity));
        Thread.sleep(200);
        ScanTests.idle();
        assertNull(prefs.getString("last_scan_time", null));
    }

    @Test
    public void ignoringAnIssueRemovesItFromTheListAndStoresIt() {
        ScanTests.nav(activity).navigate(R.id.action_global_scan_details);
        ScanTests.idle();
        RecyclerView issues = activity.findViewById(R.id.settings_need_to_change_recycler);
        int count = issues.getAdapter().getItemCount();
        String issue = ((TextView) issues.getChildAt(0).findViewById(R.id.issue_text)).getText().toString();

        issues.getChildAt(0).findViewById(R.id.ignore_button).performClick();
        ScanTests.idle();

        assertEquals(issue, prefs.getString("ignored_issues_list", null));
        assertEquals(count - 1, issues.getAdapter().getItemCount());
        String shown = ((TextView) activity.findViewById(R.id.no_of_issues_found)).getText().toString();
        assertEquals(count - 1 == 0 ? "No issues found" : (count - 1) + " issues found", shown);
    }
}
