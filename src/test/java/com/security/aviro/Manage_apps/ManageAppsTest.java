/*
 * Exercises the manage-apps screens reached from Home: setUp installs two fake launchable apps
 * with one requested permission each, opens Home and taps the manage-apps card. Lists load
 * asynchronously, so list polls with HostTestSupport.await until a tab's RecyclerView has an
 * adapter, then measures and lays it out so rows exist as children, and row finds one by its app
 * or permission label. Tests go on to the details screen, the permissions tab, multi-select
 * uninstall, sharing through the FileProvider, usage access and a rebuild after the app was
 * removed, checking destinations and the intents the activity started.
 */
package com.security.aviro.Manage_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.appmanager.AppManagerFragment;
import app.appmanager.PermissionAppsFragment;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.nio.file.Files;

/** Manage apps as reached from Home's manage-apps card: the app list, the permissions tab and an app's details. */
@RunWith(RobolectricTestRunner.class)
public class ManageAppsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Host_Activity host;
    private File notesApk;

    @Before
    public void setUp() throws Exception {
        // 2048 zero bytes give Notes a known APK size, shown as 2.00 KB in details; the Maps file
        // is left empty.
        notesApk = tmp.newFile("base.apk");
        Files.write(notesApk.toPath(), new byte[2048]);
        install("com.example.notes", "Notes", "2.1", notesApk, "android.permission.CAMERA");
        install("com.example.maps", "Maps", "1.0", tmp.newFile("maps.apk"), "android.permission.ACCESS_FINE_LOCATION");
        host = HostTestSupport.open();
        host.findViewById(R.id.manage_apps).performClick();
        HostTestSupport.idle();
    }

    /** An installed, launchable user app requesting the given permission. */
    private void install(String pkg, String label, String version, File apk, String permission) {
        // Both sourceDir and publicSourceDir point at the same APK file, so either path leads to
        // it.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.requestedPermissions = new String[]{permission};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        pm.installPackage(info);
        // A MAIN/LAUNCHER activity is registered under pkg + .Main so the package resolves as a
        // launcher app.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Returns the first child fragment of the current screen that has the given type and a created
     * view; null means no such page is ready yet.
     */
    private Fragment page(Class<? extends Fragment> type) {
        for (Fragment f : HostTestSupport.screen(host).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
        }
        return null;
    }

    /** The loaded list of a tab, laid out. */
    private RecyclerView list(Class<? extends Fragment> type) throws InterruptedException {
        // Yields null until the page exists, its list is inflated and an adapter is set, which
        // keeps await polling.
        RecyclerView list = HostTestSupport.await(() -> {
            Fragment f = page(type);
            RecyclerView r = f == null ? null : f.getView().findViewById(R.id.app_list);
            return r != null && r.getAdapter() != null ? r : null;
        });
        // Children are created only on layout; 1080 by 4000 pixels is tall enough for every row
        // here to be attached at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.app_name);
            TextView title = child.findViewById(R.id.permission_name);
            // App rows are matched by app_name and permission-group rows by permission_name, so
            // one lookup serves both tabs.
            if ((name != null && label.equals(name.getText().toString()))
                    || (title != null && label.equals(title.getText().toString()))) return child;
        }
        throw new AssertionError("no row " + label);
    }

    private Detail_app_manager openDetails(String label) throws InterruptedException {
        row(list(AppManagerFragment.class), label).performClick();
        HostTestSupport.idle();
        // Asserts the navigation really reached the details destination before casting the shown
        // screen to Detail_app_manager.
        assertEquals(R.id.detail_app_manager, HostTestSupport.destination(host));
        return (Detail_app_manager) HostTestSupport.screen(host);
    }

    private void usageAccess(int mode) {
        shadowOf(host.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), host.getPackageName(), mode);
    }

    private String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheInstalledApps() throws Exception {
        RecyclerView list = list(AppManagerFragment.class);
        assertEquals(R.id.manage_apps2, HostTestSupport.destination(host));
        // Rows are found by label and then checked for the package name shown in the same row.
        assertEquals("com.example.maps", ((TextView) row(list, "Maps").findViewById(R.id.package_name)).getText().toString());
        assertEquals("com.example.notes", ((TextView) row(list, "Notes").findViewById(R.id.package_name)).getText().toString());
    }

    @Test
    public void tapOpensTheAppsDetails() throws Exception {
        Detail_app_manager details = openDetails("Notes");
        assertEquals("Notes", text(details, R.id.app_name));
        assertEquals("com.example.notes", text(details, R.id.package_name1));
        assertEquals("2.1", text(details, R.id.version));
        // The 2048-byte APK written in setUp, divided by 1024, reads 2.00 KB.
        assertEquals("2.00 KB", text(details, R.id.package_size));
        assertEquals("Manual", text(details, R.id.source));
    }

    @Test
    public void permissionsTabGroupsTheCameraApp() throws Exception {
        ViewPager2 pager = host.findViewById(R.id.viewPager2);
        // Page 1 of the pager is the permissions tab; false skips the smooth scroll so the switch
        // happens at once.
        pager.setCurrentItem(1, false);
        RecyclerView groups = list(PermissionAppsFragment.class);
        View camera = row(groups, "Camera");
        // Only Notes requested CAMERA, so the Camera group counts one app; the double space is
        // part of the displayed text.
        assertEquals("1  apps", ((TextView) camera.findViewById(R.id.no_of_apps)).getText().toString());

        camera.performClick();
        HostTestSupport.idle();
        // Tapping expands the group, so the outer list is laid out again and the row found anew to
        // reach its now visible inner list, which needs its own measure and layout before its rows
        // exist.
        groups.layout(0, 0, 1080, 4000);
        RecyclerView apps = row(groups, "Camera").findViewById(R.id.recycler_permission_app);
        assertEquals(View.VISIBLE, apps.getVisibility());
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1000);
        row(apps, "Notes").performClick();
        HostTestSupport.idle();
        assertEquals(R.id.detail_app_manager, HostTestSupport.destination(host));
    }

    @Test
    public void uninstallingSelectedAppsAsksTheSystemToDeleteThem() throws Exception {
        RecyclerView list = list(AppManagerFragment.class);
        // Checking one box starts an action mode whose title is the number of selected apps.
        MaterialCheckBox check = row(list, "Maps").findViewById(R.id.check_box);
        check.performClick();
        HostTestSupport.idle();
        AppManagerFragment fragment = (AppManagerFragment) page(AppManagerFragment.class);
        assertNotNull(fragment.actionMode);
        assertEquals("1", fragment.actionMode.getTitle().toString());

        // The uninstall item is delivered through the adapter's action-mode callback directly
        // rather than by tapping the toolbar.
        fragment.adapter.actionModeCallback.onActionItemClicked(fragment.actionMode,
                fragment.actionMode.getMenu().findItem(R.id.uninstall_app));
        // The uninstall is started for a result and carries a package: URI naming the selected
        // app.
        Intent delete = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.example.maps"), delete.getData());
    }

    @Test
    public void detailsUninstallClosesTheScreenOnceTheAppIsGone() throws Exception {
        openDetails("Notes").requireView().findViewById(R.id.uninstall_app).performClick();
        Intent delete = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Uri.parse("package:com.example.notes"), delete.getData());

        // Answering the delete request with RESULT_OK makes the details screen close and return to
        // the list.
        shadowOf(host).receiveResult(delete, Activity.RESULT_OK, null);
        HostTestSupport.idle();
        assertEquals(R.id.manage_apps2, HostTestSupport.destination(host));
    }

    @Test
    public void shareSendsTheApkThroughTheFileProvider() throws Exception {
        openDetails("Notes").requireView().findViewById(R.id.share_and_export).performClick();
        // The inner intent comes from the chooser's EXTRA_INTENT and the APK from its
        // EXTRA_STREAM, as a content URI under the app's provider authority whose path ends with
        // the APK's canonical path.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri apk = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", apk.getScheme());
        assertEquals("com.security.aviro.provider", apk.getAuthority());
        assertTrue(apk.getPath().endsWith(notesApk.getCanonicalPath()));
    }

    @Test
    public void detailsOfAnAppRemovedMeanwhileCloseWhenRebuilt() throws Exception {
        // A second activity is started with its controller kept so it can be recreated; the
        // manage-apps card is tapped on this new instance.
        ActivityController<Host_Activity> controller = HostTestSupport.start();
        host = controller.get();
        host.findViewById(R.id.manage_apps).performClick();
        HostTestSupport.idle();
        openDetails("Notes");
        // Removing the package and then recreating the activity rebuilds the details screen for an
        // app that no longer exists, which must send it back to the list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.notes");
        controller.recreate();
        host = controller.get();
        HostTestSupport.idle();
        assertEquals(R.id.manage_apps2, HostTestSupport.destination(host));
    }

    @Test
    public void withoutUsageAccessAllowOpensTheUsageAccessSettings() throws Exception {
        // MODE_IGNORED refuses usage access; last_used then shows the literal text null and a
        // dialog offers to open the settings.
        usageAccess(AppOpsManager.MODE_IGNORED);
        Detail_app_manager details = openDetails("Notes");
        assertEquals("null", text(details, R.id.last_used));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostTestSupport.idle();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void withUsageAccessShowsTodaysForegroundTime() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        UsageStatsManager usage = host.getSystemService(UsageStatsManager.class);
        // Both apps report 3,725,000 ms in the foreground today: 3,600,000 ms is 1 h and the
        // remaining 125,000 ms is 2 m 5 s, giving 1h 2m 5s, and with two equal totals Notes holds
        // half of the sum, shown as 50%.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.notes").setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now - 1000)
                .setLastTimeUsed(now - 60_000).setTotalTimeInForeground(3_725_000).build());
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.maps").setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now - 1000)
                .setLastTimeUsed(now - 60_000).setTotalTimeInForeground(3_725_000).build());

        Detail_app_manager details = openDetails("Notes");
        assertEquals("1h 2m 5s", text(details, R.id.foreground_time));
        assertEquals("50%", text(details, R.id.app_usuage));
    }
}
