/*
 * Shows the screen where the user turns app locking on or off and picks which installed user apps
 * are locked. Locked package names are kept in shared preferences as one comma-joined string under
 * "secures_apps_prefrence". That string is read into lockedApps when the view is created and
 * written back on pause while "app_lock_switch" is on. The app list is built on a background
 * thread after a short delay and handed to AppListAdapter, which mixes banner rows in with app
 * rows and maps each row position back to an app index. Toggles on the master switch and on each
 * row go to listener classes that receive this fragment or the adapter.
 */
package com.security.aviro.App_lock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.security.aviro.Security_scan.MalwareScannerService;

import java.util.ArrayList;
import java.util.Arrays;

import databinding.RowBannerBinding;

import app.util.AppUtils;
import app.scan.ScanServiceUtils;
import app.appmanager.AppEntry;
import app.ui.handlers.AppFlags;
import applock.AppLockSwitchListener;
import applock.AppItemCheckedListener;
import databinding.FragmentAppLockBinding;
import databinding.RowAppLockBinding;
import androidx.viewbinding.ViewBindings;

public class App_lock extends Fragment {

    public FragmentAppLockBinding binding;
    /**
     * Filled together on the worker thread, so index i in packageNames and appItems always refers
     * to the same app. Both lists are emptied each time the view is created.
     */
    public final ArrayList<String> packageNames = new ArrayList<>();
    public final ArrayList<AppEntry> appItems = new ArrayList<>();
    /**
     * Replaced on each onViewCreated from the stored string and passed to every AppEntry. An empty
     * stored string splits into a one-element list holding "", so this list is not empty even when
     * nothing is locked.
     */
    public ArrayList<String> lockedApps = new ArrayList<>();
    public SharedPreferences prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        View view = inflater.inflate(com.security.aviro.R.layout.fragment_app_lock, container, false);

        // Each lookup records its id so a missing view can be reported by name
        int id;
        // app_bar_appearance and scroll_content are only checked for presence and are not kept in
        // the binding.
        bind:
        {
            id = com.security.aviro.R.id.app_bar_appearance;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;

            id = com.security.aviro.R.id.apps_list;
            RecyclerView appsList = ViewBindings.findChildViewById(view, id);
            if (appsList == null) break bind;

            id = com.security.aviro.R.id.scroll_content;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;

            // Assumes the layout root is a CoordinatorLayout; any other root type fails with a
            // ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) view;

            id = com.security.aviro.R.id.switchMaterial;
            MaterialSwitch switchMaterial = ViewBindings.findChildViewById(view, id);
            if (switchMaterial == null) break bind;

            id = com.security.aviro.R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break bind;

            binding = new FragmentAppLockBinding(root, appsList, switchMaterial, toolbar);
            // prefs is only assigned here, so onViewCreated, onPause and onDestroy all depend on
            // onCreateView having completed without throwing.
            prefs = requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
            return binding.rootView;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Handles the case where the lock is on but no app is stored. It switches the lock flag
        // off, stops MalwareScannerService, and then calls ScanServiceUtils.startScanService, in
        // that order.
        if (prefs.getBoolean("app_lock_switch", false) &&
                prefs.getString("secures_apps_prefrence", "").isEmpty()) {

            prefs.edit().putBoolean("app_lock_switch", false).apply();

            Intent stopIntent = new Intent(requireActivity().getApplicationContext(), MalwareScannerService.class);
            requireActivity().stopService(stopIntent);

            ScanServiceUtils.startScanService(getContext());

            AppUtils.showToast(requireActivity(), false,
                    "No app locked! App lock turned Off");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // With the switch off nothing is saved; onViewCreated has already cleared the stored list
        // in that state.
        if (!prefs.getBoolean("app_lock_switch", false))
            return;

        // Example: lockedApps [a.b, c.d] is stored as "a.b,c.d". A list holding only "" also joins
        // to "", so it stores the same value as the else branch.
        if (!lockedApps.isEmpty()) {
            String value = TextUtils.join(",", lockedApps);
            prefs.edit().putString("secures_apps_prefrence", value).apply();
        } else {
            prefs.edit().putString("secures_apps_prefrence", "").apply();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        AppUtils.bindToolbarNavigation(binding.toolbar, requireView());

        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList that can grow
        // and shrink. Example: "a.b,c.d" becomes [a.b, c.d].
        lockedApps = new ArrayList<>(
                Arrays.asList(prefs.getString("secures_apps_prefrence", "").split(","))
        );
        // A recreated view lists the apps afresh
        packageNames.clear();
        appItems.clear();

        // This reads the app-lock switch flag, not any state of a running service.
        boolean isScannerRunning = prefs.getBoolean("app_lock_switch", false);

        Intent scanService = new Intent(requireActivity().getApplicationContext(), MalwareScannerService.class);

        Handler handler = new Handler(Looper.getMainLooper());

        // Collects the installed user apps in the background and hands them to the list
        Runnable prepareAppsRunnable = () -> {
            // The runnable fires 300 ms later, by which time onDestroyView may already have set
            // binding to null.
            if (binding == null) return;

            // The package manager, this app's package name and the list view are captured on the
            // main thread. The worker thread therefore never calls requireActivity or binding,
            // either of which may be gone by the time it runs.
            PackageManager pm = requireActivity().getPackageManager();
            String ownPackage = requireActivity().getPackageName();
            RecyclerView appsList = binding.appsList;

            new Thread(() -> {
                for (ApplicationInfo ai : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {

                    // Keeps only apps without the system flag and skips this app itself.
                    if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0 &&
                            !ai.packageName.equals(ownPackage)) {

                        // The lists are filled from the worker thread without locking. No adapter
                        // reads them until the post below.
                        packageNames.add(ai.packageName);
                        appItems.add(new AppEntry(ai, pm, lockedApps));
                    }
                }

                // Posting to the list view moves adapter creation back onto the UI thread.
                appsList.post(() -> appsList.setAdapter(new AppListAdapter(appItems)));

            }).start();
        };

        handler.postDelayed(prepareAppsRunnable, 300L);

        // The switch state is set before the listener is attached below, so restoring it does not
        // trigger AppLockSwitchListener.
        if (isScannerRunning) {
            binding.switchMaterial.setChecked(true);
            binding.switchMaterial.setText("On");
            ScanServiceUtils.startScanService(getContext());
        } else {
            binding.switchMaterial.setChecked(false);
            binding.switchMaterial.setText("Off");
            // While the lock is off, the stored selection is wiped, so locked apps persist only
            // while the switch stays on.
            prefs.edit().putString("secures_apps_prefrence", "").apply();
        }

        binding.switchMaterial.setOnCheckedChangeListener(
                new AppLockSwitchListener(App_lock.this, scanService)
        );
    }

    /**
     * Row positions cover both app rows and banner rows. getItemViewType decides which kind each
     * position is, and app rows translate their position back into an index into items.
     */
    public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ArrayList<AppEntry> items;
        public final App_lock appLock = App_lock.this;

        @Override
        public final int getItemCount() {
            // Banner rows come in addition to the apps, so every app keeps a row of its own
            int count = 0;
            // count moves over every row, while apps moves only over rows that are not banners,
            // and the loop stops once every app has a row. Example with 3 apps and ratingShown
            // false: rows 0 and 1 are apps, row 2 is a banner and row 3 is an app, so the count is
            // 4. With no apps the count is 0. When ratingShown is true the count equals
            // items.size().
            for (int apps = 0; apps < items.size(); count++) if (getItemViewType(count) != 200000) apps++;
            return count;
        }

        @Override
        public final int getItemViewType(int position) {
            // Banner ads sit at rows 2 and 6, then on every fifth row
            if (!AppFlags.ratingShown &&
                    (position == 2 ||
                            position == 6 ||
                            (position > 6 && position % 5 == 0))) {
                return 200000;
            }

            return 100000;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The banner layout's root view is itself the AdView and is used as both binding
            // fields.
            if (viewType == 200000) {
                View bannerView = LayoutInflater.from(parent.getContext())
                        .inflate(com.security.aviro.R.layout.row_banner, parent, false);
                if (bannerView == null) {
                    throw new NullPointerException("rootView");
                }
                AdView adView = (AdView) bannerView;
                return new AdViewHolder(new RowBannerBinding(adView, adView));
            }

            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(com.security.aviro.R.layout.row_app_lock, parent, false);

            int id;
            bind:
            {
                id = com.security.aviro.R.id.app_icon;
                ImageView appIcon = ViewBindings.findChildViewById(rowView, id);
                if (appIcon == null) break bind;

                id = com.security.aviro.R.id.app_name;
                TextView appName = ViewBindings.findChildViewById(rowView, id);
                if (appName == null) break bind;

                id = com.security.aviro.R.id.lock_switch;
                MaterialSwitch lockSwitch = ViewBindings.findChildViewById(rowView, id);
                if (lockSwitch == null) break bind;

                MaterialCardView card = (MaterialCardView) rowView;
                return new AppViewHolder(new RowAppLockBinding(card, appIcon, appName, lockSwitch));
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rowView.getResources().getResourceName(id)));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 200000) {
                f3.e_2 adRequest = new f3.e_2(new f3.e_2.a_2());
                ((AdViewHolder) holder).binding.adView.a(adRequest);
            } else {
                RowAppLockBinding row = ((AppViewHolder) holder).binding;
                // The banner rows above this one shift the app's index down
                int index = position;
                // Example: for position 7, the banner rows at 2 and 6 lie above it, so index is 5.
                for (int p = 0; p < position; p++) if (getItemViewType(p) == 200000) index--;
                SwitchCompat lockSwitch = row.lockSwitch;
                // A reused row still carries the listener of the app it showed before
                lockSwitch.setOnCheckedChangeListener(null);
                lockSwitch.setChecked(items.get(index).locked);
                row.appName.setText(items.get(index).label);
                row.appIcon.setImageDrawable(items.get(index).icon);

                // The listener receives this adapter, the app index just computed and the holder,
                // so it can update the matching AppEntry.
                row.lockSwitch.setOnCheckedChangeListener(new AppItemCheckedListener(this, index, holder));
            }
        }

        /**
         * Keeps a reference to the fragment's appItems list rather than a copy.
         */
        public AppListAdapter(ArrayList data) {
            this.items = data;
        }

        public final class AdViewHolder extends RecyclerView.ViewHolder {
            public final RowBannerBinding binding;

            public AdViewHolder(RowBannerBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }

        public final class AppViewHolder extends RecyclerView.ViewHolder {
            public final RowAppLockBinding binding;

            public AppViewHolder(RowAppLockBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }
    }
}
