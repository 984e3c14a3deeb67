/*
 * kind decides how target is cast: kind 0 expects Detail_app_manager and any other kind expects
 * ScanPanelViews, and a mismatch throws ClassCastException.
 */
package app.appmanager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.security.aviro.Manage_apps.Detail_app_manager;

import databinding.ScanPanelViews;

/** Click listener opening the app's system settings page (kind 0) or resetting the shown time (other kinds). */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public SettingsClickListener(int kind, Object target) {
        this.kind = kind; this.target = target;
    }
    @Override public void onClick(View v) {
        switch (kind) {
            case 0: {
                Detail_app_manager activity = (Detail_app_manager) target;
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a URI of the form package:<name>, for example package:com.example.app,
                // which is the form the app details settings screen expects.
                Uri uri = Uri.fromParts("package", activity.packageName, null);
                intent.setData(uri);
                activity.startActivity(intent);
                break;
            }
            default: {
                ScanPanelViews panel = (ScanPanelViews) target;
                // A fixed string, not formatted through the locale the way the picked time is.
                panel.timeText.setText("00:00 AM");
                break;
            }
        }
    }
}
