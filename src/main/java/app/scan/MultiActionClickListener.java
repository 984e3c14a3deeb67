/*
 * One click listener serving two unrelated actions, chosen by kind. Owner, payload and context are
 * stored untyped and cast inside the branch for that kind. Kind 0 deletes a threat file, updates
 * the saved threat list and count in preferences, and removes the file's row. Any other kind
 * builds a time picker for the scan schedule and shows it.
 */
package app.scan;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.appmanager.ActionClickListener;
import app.appmanager.SettingsClickListener;
import databinding.ScanPanelViews;
import app.util.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.security.aviro.Security_scan.Threat_list;
import com.security.aviro.Settings.Settings_Fragment;

import java.io.File;
import java.io.Serializable;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Callers must pass objects of the types that branch casts to,
     * or onClick throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Serializable payload;
    public final Object context;

    public MultiActionClickListener(Object owner, Serializable payload, Object context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public void onClick(View unusedView) {
        switch (kind) {
            case 0 -> {
                var item = (Threat_list.ThreatAdapter) owner;
                var file = (File) payload;
                var dialog = (BottomSheetDialog) context;
                Threat_list list = item.threatList;

                // A file still there after the delete keeps its entry.
                if (!file.delete() && file.exists()) {
                    AppUtils.showSnackbar(list.requireView(), "Unable to delete");
                    dialog.dismiss();
                    return;
                }
                // This line is also reached when delete() returned false but the file no longer
                // exists, which counts as deleted.
                list.savedThreats.remove(file.getAbsolutePath());
                // Removes a leading comma left by an empty first entry before saving.
                String _threats = TextUtils.join(",", list.savedThreats).replaceFirst("^,", "");
                list.prefs.edit().putString("saved_virus_list", _threats).apply();
                // The count is written after the removal, so it equals the remaining saved
                // threats.
                list.prefs.edit().putInt("last_scan_threats", list.savedThreats.size()).apply();

                item.files.remove(file);
                item.notifyDataSetChanged();
                list.updateEmptyState();
                AppUtils.showSnackbar(list.requireView(), "Delete successfully");

                dialog.dismiss();
            }
            default -> {
                // The host is cast to Settings_Fragment.SettingsHost. It is only used as a
                // Fragment, to reach its activity's fragment manager.
                Fragment frag = (Settings_Fragment.SettingsHost) owner;
                // The payload is a one-slot array. The new picker is stored in slot 0, so the
                // array handed to ActionClickListener below refers to the same picker.
                var picker = (MaterialTimePicker[]) payload;
                var panel = (ScanPanelViews) context;

                // A new picker starts at 00:00 in the 12-hour format.
                picker[0] = new MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_12H)
                        .setHour(0)
                        .setMinute(0)
                        .setTitleText("Pick Time For Scan")
                        .build();

                // The positive and negative buttons get kind-1 listeners from the appmanager
                // package, both bound to the same panel views.
                picker[0].addOnPositiveButtonClickListener(new ActionClickListener(picker, 1, panel));
                picker[0].addOnNegativeButtonClickListener(new SettingsClickListener(1, panel));
                picker[0].show(frag.requireActivity().getSupportFragmentManager(), "TAG");
            }
        }
    }
}
