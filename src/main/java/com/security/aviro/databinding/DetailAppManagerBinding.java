/*
 * Inflates detail_app_manager and looks up the app detail views by id once, in the private
 * constructor, so callers reach them as fields. inflate is the only way to build one, and its cast
 * requires the layout's root to be a CoordinatorLayout. The TextViews carry the app's name,
 * package, version, usage and install details; the plain Views are the action rows.
 */
package com.security.aviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.R;

/** View binding of detail_app_manager. */
public final class DetailAppManagerBinding {
    private final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final ImageView appIcon;
    /**
     * Each field is a findViewById result, so an id missing from the layout leaves that field null
     * rather than throwing.
     */
    public final TextView appName, packageName1, version, lastUsed, foregroundTime, appUsuage, lastUpdated,
            installDate, source, packageSize;
    public final View uninstallApp, notificationSetting, viewOnPlaystore, shareAndExport, moreInfo, launch;

    private DetailAppManagerBinding(CoordinatorLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        appIcon = root.findViewById(R.id.app_icon);
        appName = root.findViewById(R.id.app_name);
        packageName1 = root.findViewById(R.id.package_name1);
        version = root.findViewById(R.id.version);
        lastUsed = root.findViewById(R.id.last_used);
        foregroundTime = root.findViewById(R.id.foreground_time);
        appUsuage = root.findViewById(R.id.app_usuage);
        lastUpdated = root.findViewById(R.id.last_updated);
        installDate = root.findViewById(R.id.install_date);
        source = root.findViewById(R.id.source);
        packageSize = root.findViewById(R.id.package_size);
        uninstallApp = root.findViewById(R.id.uninstall_app);
        notificationSetting = root.findViewById(R.id.notification_setting);
        viewOnPlaystore = root.findViewById(R.id.view_on_playstore);
        shareAndExport = root.findViewById(R.id.share_and_export);
        moreInfo = root.findViewById(R.id.more_info);
        launch = root.findViewById(R.id.launch);
    }

    /**
     * With attachToParent true the inflater returns parent, not the new layout, so the cast holds
     * only when parent is itself a CoordinatorLayout.
     */
    public static DetailAppManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DetailAppManagerBinding((CoordinatorLayout) inflater.inflate(R.layout.detail_app_manager, parent, attachToParent));
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
