/*
 * Runnable whose kind picks one of three deferred jobs on a fragment: 0 rebuilds the App_lock list
 * of launchable apps, 1 shows a permission toast on Fragment_permission, and any other value
 * updates the Buy_premium plan text and views. The fragment must be of the type matching kind, or
 * the cast fails.
 */
package applock;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.security.aviro.App_lock.App_lock;
import com.security.aviro.R;
import com.security.aviro.Start_up.Fragment_permission;
import com.security.aviro.UI.Buy_premium;

import app.appmanager.AppEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Fragment target;

    public DeferredAction(int kind, Fragment fragment) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Fragment fragment = this.target;
        switch (kind) {
            case 0: {
                App_lock app_lock = (App_lock) fragment;
                PackageManager packageManager = app_lock.requireActivity().getPackageManager();
                List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                ArrayList<AppEntry> appItems = app_lock.appItems;
                appItems.clear();
                ArrayList<String> installedPackages = app_lock.packageNames;
                installedPackages.clear();
                for (ApplicationInfo applicationInfo : installedApplications) {
                    // Only packages with a launch intent are listed, and an empty label falls back
                    // to the package name.
                    if (packageManager.getLaunchIntentForPackage(applicationInfo.packageName) != null) {
                        String name = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                        if (name.isEmpty()) {
                            name = applicationInfo.packageName;
                        }
                        Drawable icon;
                        try {
                            // If the icon cannot be loaded, a bundled default drawable is used
                            // instead.
                            icon = packageManager.getApplicationIcon(applicationInfo);
                        } catch (Exception e) {
                            icon = app_lock.getActivity().getDrawable(R.drawable.ic_android_black_24dp);
                        }
                        String packageName = applicationInfo.packageName;
                        installedPackages.add(packageName);
                        // Each entry starts locked when its package is already in lockedApps.
                        appItems.add(app_lock.lockedApps.contains(packageName) ? new AppEntry(name, icon, packageName, true)
                                : new AppEntry(name, icon, packageName, false));
                    }
                }
                // Drop locked packages that are no longer installed.
                ArrayList<String> removedPackages = new ArrayList<>();
                // Removals are collected first and applied after the loop, because removing from
                // lockedApps while iterating it would throw ConcurrentModificationException.
                for (String packageName : app_lock.lockedApps) {
                    if (!installedPackages.contains(packageName)) {
                        removedPackages.add(packageName);
                    }
                }
                for (String packageName : removedPackages) {
                    app_lock.lockedApps.remove(packageName);
                }
                // The pruned list is written back as one comma-joined string, the same format
                // AppLockSwitchListener splits when the lock is turned on.
                String joined = TextUtils.join(",", app_lock.lockedApps);
                app_lock.prefs.edit().putString("secures_apps_prefrence", joined).apply();
                // LabelComparator(0) sorts by label ignoring case, so "apple" comes before
                // "Banana".
                Collections.sort(appItems, new LabelComparator(0));
                try {
                    // View changes must happen on the UI thread, so the adapter is posted there;
                    // any exception at this step is printed and ignored.
                    app_lock.requireActivity().runOnUiThread(() -> app_lock.binding.appsList.setAdapter(app_lock.new AppListAdapter(appItems)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                Fragment_permission fragment_permission = (Fragment_permission) fragment;
                Toast.makeText(fragment_permission.requireContext(), "Enable Display popup while running in background", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                Buy_premium buy_premium = (Buy_premium) fragment;
                // The price text uses selectedSku as it stands, then the plan chooser is shown and
                // the progress bar hidden.
                buy_premium.binding.materialTextView17.setText("Starting at " + buy_premium.selectedSku + "/month*");
                buy_premium.binding.choosePlan.setVisibility(View.VISIBLE);
                buy_premium.binding.circularBatteryProgressbar.setVisibility(View.GONE);
                break;
            }
        }
    }
}
