/*
 * Builds one of two lists on whatever thread runs it, then posts a runnable to the main thread
 * that replaces the fragment's list and shows it through show(). kind chooses the branch and the
 * type target is cast to: 1 means AppManagerFragment, and any other value means
 * PermissionAppsFragment, so a mismatched pair throws ClassCastException. Package data is gathered
 * before posting; the fragment's list and views are touched only inside the posted runnable,
 * because views may be changed only on the main thread.
 */
package app.tasks;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.appmanager.AppEntry;
import app.appmanager.AppItem;
import app.appmanager.AppManagerFragment;
import app.appmanager.AppNameComparator;
import app.appmanager.PermissionAppsFragment;
import app.appmanager.PermissionGroup;

import com.security.aviro.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the lists of the two Manage apps tabs off the main thread, then shows them on it: kind 1
 * the installed user apps of AppManagerFragment, kind 2 the permission groups of
 * PermissionAppsFragment.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Only 1 selects the installed-apps branch; every other value selects the permission-groups
     * branch.
     */
    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AppManagerFragment fragment = (AppManagerFragment) target;
            // requireActivity() throws IllegalStateException if the fragment was detached before
            // this task ran.
            PackageManager pm = fragment.requireActivity().getPackageManager();
            ArrayList<AppEntry> apps = new ArrayList<>();
            for (ApplicationInfo info : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
                // System apps can't be uninstalled, so only user apps are listed.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    apps.add(new AppEntry(info, pm, new ArrayList<>()));
                }
            }
            // Sorting happens here, before posting, so the main-thread runnable only copies a
            // ready list.
            Collections.sort(apps, new AppNameComparator());
            // fragment.binding is read when the runnable runs on the main thread, not when it is
            // posted.
            new Handler(Looper.getMainLooper()).post(() -> {
                // clear then addAll keeps the same appItems object, so anything else holding that
                // reference sees the new rows; the new adapter is built over it.
                fragment.appItems.clear();
                fragment.appItems.addAll(apps);
                fragment.adapter = fragment.new AppListAdapter(fragment.appItems);
                show(fragment.binding.appList, fragment.binding.progressCircular, fragment.adapter);
            });
        } else {
            PermissionAppsFragment fragment = (PermissionAppsFragment) target;
            // The four arrays are parallel: index i of permissions, titles, descriptions and icons
            // describes one group. The loop runs to permissions.length, so a shorter companion
            // array throws ArrayIndexOutOfBoundsException and extra companion entries are ignored.
            String[] permissions = {fragment.permManageAccounts, fragment.permReadCalendar, fragment.permCallPhone,
                    fragment.permReadCallLog, fragment.permReadContacts, fragment.permCamera,
                    fragment.permRecordAudio, fragment.permAccessFineLocation, fragment.permWriteExternalStorage};
            String[] titles = {"Accounts", "Calendar", "Phone calls", "Call logs", "Contacts", "Camera",
                    "Microphone", "Location", "Storage"};
            String[] descriptions = {"Apps that can manage your accounts", "Apps that can read your calendar",
                    "Apps that can make phone calls", "Apps that can read your call history",
                    "Apps that can read your contacts", "Apps that can take pictures and record video",
                    "Apps that can record audio", "Apps that can access your precise location",
                    "Apps that can modify your files"};
            int[] icons = {R.drawable.ic_perm_accounts, R.drawable.ic_perm_calendar, R.drawable.ic_perm_call,
                    R.drawable.ic_perm_call_log, R.drawable.ic_perm_contacts, R.drawable.ic_perm_camera,
                    R.drawable.ic_perm_microphone, R.drawable.ic_perm_location, R.drawable.ic_perm_storage};
            ArrayList<PermissionGroup> groups = new ArrayList<>();
            // Example: i = 5 pairs fragment.permCamera with "Camera", "Apps that can take pictures
            // and record video" and ic_perm_camera.
            for (int i = 0; i < permissions.length; i++) {
                ArrayList<AppItem> apps = new ArrayList<>();
                // collectAppsRequesting fills the passed list in place; a permission no app
                // requests still yields a group, with an empty list.
                fragment.collectAppsRequesting(permissions[i], apps);
                groups.add(new PermissionGroup(titles[i], descriptions[i], icons[i], apps));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                fragment.groups.clear();
                fragment.groups.addAll(groups);
                // Unlike the app-list branch, this adapter is not stored on the fragment; it is
                // reachable only through the list view.
                show(fragment.binding.appList, fragment.binding.progressCircular, fragment.new PermissionGroupAdapter(fragment.groups));
            });
        }
    }

    /** Puts the adapter on the list and swaps the progress indicator for it. */
    static void show(Object list, Object progress, RecyclerView.Adapter adapter) {
        ((RecyclerView) list).setAdapter(adapter);
        ((View) progress).setVisibility(View.GONE);
        ((RecyclerView) list).setVisibility(View.VISIBLE);
    }
}
