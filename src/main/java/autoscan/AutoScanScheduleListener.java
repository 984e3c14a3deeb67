/*
 * Checks the auto-scan form in a bottom sheet and saves the chosen time, interval label and scan
 * type to SharedPreferences. It then registers a daily repeating wake-up alarm that fires the
 * auto-scan receiver at the picked hour and minute. The saved text comes from timeViews, but the
 * alarm time comes from the first element of timePickers, so the two must agree. Any alarm with
 * the matching PendingIntent is cancelled first, so a new schedule replaces the old one, and the
 * cancel listener removes it with the same intent.
 */
package autoscan;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.security.aviro.Security_scan.Auto_scan_reciver;
import com.security.aviro.Settings.Settings_Fragment;
import app.util.AppUtils;
import databinding.ScanPanelViews;

import java.util.Calendar;

public final class AutoScanScheduleListener implements View.OnClickListener {
    public final Settings_Fragment.SettingsHost settingsFragment;
    public final ScanPanelViews timeViews;
    public final SharedPreferences prefs;
    public final MaterialTimePicker[] timePickers;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.settingsFragment;
        ScanPanelViews timeViews = this.timeViews;
        // Text still containing "00:00" is read as no time picked, so nothing is saved or
        // scheduled.
        if (timeViews.timeText.getText().toString().contains("00:00")) {
            Toast.makeText(fragment.requireActivity(), "Pick Time", Toast.LENGTH_SHORT).show();
            return;
        }
        View fullView = timeViews.scanTypeView;
        // The scan type is carried by enabled flags, and both views still enabled is read as no
        // choice made.
        if (fullView.isEnabled() && timeViews.otherScanTypeView.isEnabled()) {
            Toast.makeText(fragment.requireActivity(), "Select Scan type", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences prefs = this.prefs;
        prefs.edit().putString("auto_scan_time", timeViews.timeText.getText().toString()).apply();
        SharedPreferences.Editor editor;
        String interval;
        // Only this stored label depends on the checkbox; the alarm below is set the same way in
        // both cases.
        if (timeViews.everydayCheck.isChecked()) {
            editor = prefs.edit();
            interval = "Everyday";
        } else {
            editor = prefs.edit();
            interval = "Later";
        }
        editor.putString("auto_scan_interval", interval).apply();
        // A disabled scanTypeView stores "quick". Any other case, including only otherScanTypeView
        // disabled, stores "full".
        if (!fullView.isEnabled()) {
            prefs.edit().putString("auto_scan_type", "quick").apply();
        } else {
            prefs.edit().putString("auto_scan_type", "full").apply();
        }
        Calendar calendar = Calendar.getInstance();
        // The modulo keeps the hour in 0–23, and seconds and milliseconds are zeroed so the
        // trigger lands on the minute.
        calendar.set(Calendar.HOUR_OF_DAY, this.timePickers[0].getHour() % 24);
        calendar.set(Calendar.MINUTE, this.timePickers[0].getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: picking 14:30 at 16:00 gives today 14:30, which is already past, so it moves to
        // tomorrow 14:30; at 10:00 it stays today.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }
        PendingIntent broadcast = PendingIntent.getBroadcast(fragment.requireActivity(), 0, new Intent(fragment.requireContext(), Auto_scan_reciver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) fragment.requireContext().getSystemService(Context.ALARM_SERVICE);
        // This removes any existing auto-scan alarm before the new one is registered.
        alarmManager.cancel(broadcast);
        // Repeats every day, whatever interval was stored.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, broadcast);
        prefs.edit().putBoolean("is_auto_scan", true).apply();
        // Stores the first trigger time in epoch milliseconds, after any one-day shift.
        prefs.edit().putLong("auto_scan_mills", calendar.getTimeInMillis()).apply();
        this.dialog.dismiss();
        AppUtils.showToast(fragment.requireActivity(), true, "Scheduled successfully");
    }

    public AutoScanScheduleListener(Settings_Fragment.SettingsHost settingsFragment, ScanPanelViews timeViews, SharedPreferences prefs, MaterialTimePicker[] timePickers, BottomSheetDialog dialog) {
        this.settingsFragment = settingsFragment;
        this.timeViews = timeViews;
        this.prefs = prefs;
        this.timePickers = timePickers;
        this.dialog = dialog;
    }
}
