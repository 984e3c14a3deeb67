/*
 * Seeds preferences with two EICAR files as a comma-separated saved threat list and a count of 2.
 * The tests then exercise the threat list's per-row sheet, checkbox selection with the contextual
 * menu, the notifications screen and the ignored list. Each test checks the files on disk, the
 * stored comma-separated lists and the adapter count together, since the screen must keep all
 * three in step. undeletableFirst swaps the first entry for a non-empty folder so that its delete
 * fails.
 */
package com.security.aviro.Security_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

/** The threat list after a scan that found two EICAR files, the notifications screen and the ignored list. */
@RunWith(RobolectricTestRunner.class)
public class ThreatListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host_Activity activity;
    private SharedPreferences prefs;
    /**
     * Paths of the two seeded EICAR files; first is always the first entry in the saved list.
     */
    private File first;
    private File second;

    @Before
    public void twoSavedThreats() throws Exception {
        activity = HostTestSupport.open();
        prefs = HostTestSupport.prefs();
        first = ScanTests.write(new File(tmp.getRoot(), "a/eicar.com"), ScanTests.EICAR);
        second = ScanTests.write(new File(tmp.getRoot(), "b/eicar.txt"), ScanTests.EICAR);
        // Entries are joined with a bare comma in this order; tests compare the stored strings
        // exactly, so both the order and the separator matter.
        prefs.edit().putString("saved_virus_list", first.getAbsolutePath() + "," + second.getAbsolutePath())
                .putInt("last_scan_threats", 2).commit();
    }

    private RecyclerView openThreatList() {
        HostTestSupport.nav(activity).navigate(R.id.action_home2_to_threat_list);
        HostTestSupport.idle();
        return activity.findViewById(R.id.recycler_view);
    }

    private Dialog openSheetOfFirstRow(RecyclerView list) {
        // Tapping a row opens its sheet with delete and ignore actions, returned here as the
        // latest dialog.
        list.getChildAt(0).performClick();
        HostTestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deleteRemovesTheFileAndItsEntry() {
        RecyclerView list = openThreatList();
        openSheetOfFirstRow(list).findViewById(R.id.threat_delete).performClick();
        HostTestSupport.idle();

        // Deleting the first entry removes its file, leaves only the second path, lowers the count
        // from 2 to 1 and leaves one row.
        assertFalse(first.exists());
        assertEquals(second.getAbsolutePath(), prefs.getString("saved_virus_list", null));
        assertEquals(1, prefs.getInt("last_scan_threats", -1));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The first saved entry is one that can't be deleted: a folder that still holds a file. */
    private File undeletableFirst() throws Exception {
        // Java's File.delete fails on a folder that still holds a file, so this entry can't be
        // removed.
        File folder = new File(tmp.getRoot(), "kept");
        ScanTests.write(new File(folder, "inside.txt"), "x");
        prefs.edit().putString("saved_virus_list", folder.getAbsolutePath() + "," + second.getAbsolutePath()).commit();
        return folder;
    }

    @Test
    public void aFailedDeleteKeepsTheEntry() throws Exception {
        File kept = undeletableFirst();
        RecyclerView list = openThreatList();
        openSheetOfFirstRow(list).findViewById(R.id.threat_delete).performClick();
        HostTestSupport.idle();

        assertTrue(kept.exists());
        // After the failed delete, the stored string is unchanged and both rows remain.
        assertEquals(kept.getAbsolutePath() + "," + second.getAbsolutePath(), prefs.getString("saved_virus_list", null));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedDeleteOfTheSelectionKeepsThatEntry() throws Exception {
        File kept = undeletableFirst();
        RecyclerView list = openThreatList();
        ((CheckBox) list.getChildAt(0).findViewById(R.id.check_box)).setChecked(true);
        ((CheckBox) list.getChildAt(1).findViewById(R.id.check_box)).setChecked(true);
        // Checking rows starts selection mode; its delete item is looked up from the decor view
        // because the action bar sits outside the fragment's views.
        HostTestSupport.idle();
        activity.getWindow().getDecorView().findViewById(R.id.menu_delete).performClick();
        HostTestSupport.idle();

        // Only the second file is deleted; the stored list keeps just the undeletable path, and
        // one row remains.
        assertTrue(kept.exists());
        assertFalse(second.exists());
        assertEquals(kept.getAbsolutePath(), prefs.getString("saved_virus_list", null));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void ignoreMovesTheEntryToTheIgnoredList() {
        RecyclerView list = openThreatList();
        openSheetOfFirstRow(list).findViewById(R.id.threat_ignore).performClick();
        HostTestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Ignore needs confirmation. Afterwards the file stays on disk, and its path moves from
        // the saved list to the ignored list.
        HostTestSupport.idle();

        assertTrue(first.exists());
        assertEquals(second.getAbsolutePath(), prefs.getString("saved_virus_list", null));
        assertEquals(first.getAbsolutePath(), prefs.getString("ignored_issues_list", null));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheList() {
        RecyclerView list = openThreatList();
        ((CheckBox) list.getChildAt(0).findViewById(R.id.check_box)).setChecked(true);
        HostTestSupport.idle();
        View decor = activity.getWindow().getDecorView();
        decor.findViewById(R.id.menu_select_all).performClick();
        HostTestSupport.idle();
        decor.findViewById(R.id.menu_delete).performClick();
        HostTestSupport.idle();

        assertFalse(first.exists());
        assertFalse(second.exists());
        // The saved list is left as an empty string rather than removed, and the empty message is
        // shown in place of the rows.
        assertEquals("", prefs.getString("saved_virus_list", null));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_message).getVisibility());
    }

    @Test
    public void notificationsListAnIssueAndReachTheThreatList() {
        HostTestSupport.nav(activity).navigate(R.id.action_home2_to_fragment_notification);
        HostTestSupport.idle();
        RecyclerView issues = activity.findViewById(R.id.issues_recycler);
        // The test expects the screen-lock issue as the first row, and the threat label follows
        // the seeded count of 2.
        assertEquals("Screen lock is not set", ((TextView) issues.getChildAt(0).findViewById(R.id.issue_text)).getText().toString());
        assertEquals("2 Threats", ((TextView) activity.findViewById(R.id.threats_text)).getText().toString());

        activity.findViewById(R.id.view_threats).performClick();
        HostTestSupport.idle();
        assertEquals(R.id.threat_list, HostTestSupport.destination(activity));
    }

    @Test
    public void removeOnTheIgnoredListTakesTheEntryOff() {
        // The ignored list holds an issue text and a file path; removing row 0, the issue text,
        // leaves only the path and one row.
        prefs.edit().putString("ignored_issues_list", "Screen lock is not set," + first.getAbsolutePath()).commit();
        HostTestSupport.nav(activity).navigate(R.id.action_home2_to_fragment_notification);
        HostTestSupport.idle();
        activity.findViewById(R.id.view_ignored).performClick();
        HostTestSupport.idle();
        assertEquals(R.id.ignored_issues, HostTestSupport.destination(activity));
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        list.getChildAt(0).findViewById(R.id.ignore_button).performClick();
        HostTestSupport.idle();

        assertEquals(first.getAbsolutePath(), prefs.getString("ignored_issues_list", null));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
