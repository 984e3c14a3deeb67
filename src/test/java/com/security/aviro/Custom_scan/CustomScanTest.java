/*
 * Drives the custom-scan file browser inside a started Host_Activity. setUp writes a folder
 * holding the EICAR test file and a clean file to external storage, then opens Home and navigates
 * to the custom-scan screen. Each test finds list rows by their file-name text, taps into folders,
 * presses back and checks the toolbar title. HostTestSupport.idle drains the main looper after
 * every click or navigation, and the last test waits on ScanTests.awaitScan before reading the
 * scan totals stored in shared preferences.
 */
package com.security.aviro.Custom_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;
import com.security.aviro.Security_scan.ScanTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.ui.handlers.AppFlags;

/** Custom_scan browses external storage and scans only what was picked. */
@RunWith(RobolectricTestRunner.class)
public class CustomScanTest {
    private Host_Activity activity;
    private File eicar;

    /**
     * Files are written before the activity opens, so the first listing of the storage root
     * already contains Picked; the second test leaves and re-enters the screen to see a folder
     * written later.
     */
    @Before
    public void folderWithEicarAndCleanFile() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Picked");
        eicar = ScanTests.write(new File(folder, "eicar.com"), ScanTests.EICAR);
        ScanTests.write(new File(folder, "clean.txt"), "nothing to see");
        activity = HostTestSupport.open();
        HostTestSupport.nav(activity).navigate(R.id.action_home2_to_custom_scan2);
        HostTestSupport.idle();
    }

    /**
     * Looks only at rows currently attached to the RecyclerView, so a file that exists on disk but
     * has no laid-out row also ends in AssertionError.
     */
    private View row(String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_fragment);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.file_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private String title() {
        return ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void openAFolderAndGoBack() {
        row("Picked").performClick();
        HostTestSupport.idle();
        assertEquals("Picked", title());
        row("clean.txt");

        // Back inside a subfolder returns to the parent listing instead of leaving the screen, and
        // the title switches back to the screen's own name.
        activity.getOnBackPressedDispatcher().onBackPressed();
        HostTestSupport.idle();
        assertEquals("Custom scan", title());
        row("Picked");
    }

    @Test
    public void backIntoAFolderEmptiedMeanwhileShowsNoRows() throws Exception {
        File inner = new File(Environment.getExternalStorageDirectory(), "Solo/Inner");
        File only = ScanTests.write(new File(inner, "only.txt"), "x");
        // Leaving and re-entering the screen makes it list the storage root again, now including
        // the Solo folder written after setUp navigated.
        HostTestSupport.nav(activity).navigateUp();
        HostTestSupport.nav(activity).navigate(R.id.action_home2_to_custom_scan2);
        HostTestSupport.idle();
        row("Solo").performClick();
        HostTestSupport.idle();
        row("Inner").performClick();
        HostTestSupport.idle();
        // The && deletes inner only once only.txt is gone, since a non-empty directory cannot be
        // deleted; Solo is now empty while Inner is still on screen.
        assertTrue(only.delete() && inner.delete());

        // Going back re-reads Solo from disk rather than reusing the listing seen on the way in,
        // so no rows are attached.
        activity.getOnBackPressedDispatcher().onBackPressed();
        HostTestSupport.idle();
        assertEquals("Solo", title());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view_fragment)).getChildCount());
    }

    @Test
    public void backFromAScanStartedInAFolderListsTheStorageAgain() {
        row("Picked").performClick();
        HostTestSupport.idle();
        // Marks a scan as running before the current-scan screen is opened directly by its
        // navigation action, with no real scan started.
        AppFlags.scanInProgress = true;
        HostTestSupport.nav(activity).navigate(R.id.action_custom_scan2_to_current_Scan);
        HostTestSupport.idle();

        // Leaving the scan screen must land on the custom-scan root listing, not on the Picked
        // folder the scan was entered from.
        activity.findViewById(R.id.doinbackground).performClick();
        HostTestSupport.idle();
        assertEquals(R.id.custom_scan2, HostTestSupport.destination(activity));
        assertEquals("Custom scan", title());
        row("Picked");
    }

    @Test
    public void scanOfOnePickedFileFindsExactlyThatFile() throws Exception {
        row("Picked").performClick();
        HostTestSupport.idle();
        ((CheckBox) row("eicar.com").findViewById(R.id.check_box)).setChecked(true);
        View scan = activity.findViewById(R.id.scan_button);
        assertEquals(View.VISIBLE, scan.getVisibility());

        scan.performClick();
        ScanTests.awaitScan();

        SharedPreferences prefs = HostTestSupport.prefs();
        assertEquals(R.id.scan_details, HostTestSupport.destination(activity));
        // A total of 1 shows only the picked file was scanned, and the saved virus list holds
        // exactly its absolute path.
        assertEquals(1, prefs.getInt("last_scan_total_files", -1));
        assertEquals(eicar.getAbsolutePath(), prefs.getString("saved_virus_list", null));
    }
}
