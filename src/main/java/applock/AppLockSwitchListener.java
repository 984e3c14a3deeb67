/*
 * Reacts to the master app lock switch. Turning it on reloads the locked package list from the
 * comma-separated preference and stores the switch as on; turning it off stores it as off and
 * clears that preference. Either way, the service from the given intent is stopped and the scan
 * service is started again.
 */
package applock;

import android.content.Intent;
import android.widget.CompoundButton;

import com.security.aviro.App_lock.App_lock;

import java.util.ArrayList;
import java.util.Arrays;

import app.scan.ScanServiceUtils;

public final class AppLockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final App_lock owner;
    public final Intent serviceIntent;

    public AppLockSwitchListener(App_lock app_lock, Intent intent) {
        this.owner = app_lock;
        this.serviceIntent = intent;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        App_lock app_lock = this.owner;
        if (isChecked) {
            app_lock.getClass();
            // Splitting an empty preference yields a list holding one empty string, not an empty
            // list.
            app_lock.lockedApps = new ArrayList<>(Arrays.asList(app_lock.prefs.getString("secures_apps_prefrence", "").split(",")));
            app_lock.prefs.edit().putBoolean("app_lock_switch", true).apply();
            app_lock.binding.switchMaterial.setText("On");
        } else {
            app_lock.binding.switchMaterial.setText("Off");
            app_lock.prefs.edit().putBoolean("app_lock_switch", false).putString("secures_apps_prefrence", "").apply();
        }
        app_lock.requireActivity().stopService(this.serviceIntent);
        ScanServiceUtils.startScanService(app_lock.getContext());
    }
}
