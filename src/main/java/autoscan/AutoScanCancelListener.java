/*
 * Cancels a scheduled auto scan when its view is clicked. It rebuilds the broadcast PendingIntent
 * for the auto-scan receiver with request code 0, the same call the scheduling listener makes, so
 * AlarmManager can find and cancel that alarm. It then clears the stored time, turns the auto-scan
 * flag off and dismisses the bottom sheet.
 */
package autoscan;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.security.aviro.Security_scan.Auto_scan_reciver;
import com.security.aviro.Settings.Settings_Fragment;

public final class AutoScanCancelListener implements View.OnClickListener {
    public final Settings_Fragment.SettingsHost settingsFragment;
    public final SharedPreferences prefs;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.settingsFragment;
        // Cancel only finds an alarm whose PendingIntent matches the scheduled one, here by
        // request code 0 and receiver class.
        PendingIntent broadcast = PendingIntent.getBroadcast(fragment.requireActivity(), 0,
                new Intent(fragment.requireContext(), Auto_scan_reciver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) fragment.requireContext().getSystemService(Context.ALARM_SERVICE)).cancel(broadcast);
        SharedPreferences prefs = this.prefs;
        // An empty string marks that no scan time is saved.
        prefs.edit().putString("auto_scan_time", "").apply();
        prefs.edit().putBoolean("is_auto_scan", false).apply();
        this.dialog.dismiss();
    }

    public AutoScanCancelListener(Settings_Fragment.SettingsHost settingsFragment, SharedPreferences prefs, BottomSheetDialog dialog) {
        this.settingsFragment = settingsFragment;
        this.prefs = prefs;
        this.dialog = dialog;
    }
}
