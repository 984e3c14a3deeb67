package app.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.appmanager.ActionClickListener;
import app.appmanager.SettingsClickListener;
import app.settings.ScanPanelViews;
import app.util.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;
import com.security.aviro.Security_scan.Threat_list;
import com.security.aviro.Settings.Settings_Fragment;

import java.io.File;
import java.io.Serializable;

/**
 * Kind 0 deletes a threat file: owner is the adapter, payload the file, context the sheet. Any
 * other kind opens the scan time picker: owner is the settings host, payload a one-slot picker
 * array, context the panel.
 */
public final class MultiActionClickListener implements View.OnClickListener {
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

                list.savedThreats.remove(file.getAbsolutePath());
                // After the join, one leading comma is stripped, which appears when the first
                // entry is empty. For example, ["", "/a"] joins to ",/a" and is stored as "/a".
                String _threats = TextUtils.join(",", list.savedThreats).replaceFirst("^,", "");
                androidx.activity.i_2.c(list.prefs, "saved_virus_list", _threats);
                list.prefs.edit().putInt("last_scan_threats", list.savedThreats.size()).apply();

                file.delete();
                item.files.remove(file);
                item.f();
                list.updateEmptyState();
                AppUtils.showSnackbar(list.i0(), "Delete successfully");

                dialog.dismiss();
            }
            default -> {
                Fragment frag = (Settings_Fragment.SettingsHost) owner;
                // The array lets the listeners below reach the picker created here through the
                // same slot.
                var picker = (MaterialTimePicker[]) payload;
                var panel = (ScanPanelViews) context;

                TimeModel currentTime = new TimeModel();
                int selectedHour = currentTime.s;
                int selectedMinute = currentTime.t;

                TimeModel timeModel = new TimeModel(0);
                // Taking % 60 keeps the minute within 0–59.
                timeModel.t = selectedMinute % 60;
                // This is 1 from hour 12 upward and 0 otherwise. Hour 14 gives 1, hour 9 gives 0.
                timeModel.v = selectedHour >= 12 ? 1 : 0;
                timeModel.s = selectedHour;

                picker[0] = new MaterialTimePicker();
                Bundle timeData = new Bundle();
                // These are the argument keys MaterialTimePicker reads. A zero title resource id
                // means the title comes from the text key.
                timeData.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                timeData.putInt("TIME_PICKER_TITLE_RES", 0);
                timeData.putCharSequence("TIME_PICKER_TITLE_TEXT", "Pick Time For Scan");
                timeData.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                timeData.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                timeData.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                picker[0].k0(timeData);

                picker[0].D0.add(new ActionClickListener(picker, 1, panel));
                picker[0].E0.add(new SettingsClickListener(1, panel));
                picker[0].q0(frag.f0().K(), "TAG");
            }
        }
    }
}
