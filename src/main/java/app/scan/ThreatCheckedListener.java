/*
 * Keeps the threat adapter's multi-select state in step with a row's checkbox. Checking a box
 * starts action mode if it is not active and adds the file to selectedFiles. Unchecking removes it
 * and clears the select-all flag. Each change shows the selection size through the view model.
 */
package app.scan;

import android.widget.CompoundButton;

import com.security.aviro.Security_scan.ThreatActionModeCallback;
import com.security.aviro.Security_scan.Threat_list;

import java.io.File;
import java.util.ArrayList;

public final class ThreatCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Threat_list.ThreatAdapter item;
    public final File file;

    public ThreatCheckedListener(Threat_list.ThreatAdapter threatAdapter, File f) {
        this.item = threatAdapter;
        this.file = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ArrayList<File> arrayList = item.selectedFiles;
        File f = file;
        if (isChecked) {
            // Action mode is started on the host only when inActionMode is false, so the first
            // checked box opens it.
            if (!item.inActionMode) {
                ThreatActionModeCallback callback = new ThreatActionModeCallback(item);
                item.threatList.host.startActionMode(callback);
            }
            // While allSelected is true, a newly checked file is not added here and the count is
            // not updated.
            if (!item.allSelected) {
                arrayList.add(f);
                item.viewModel.setText(String.valueOf(arrayList.size()));
            }
        } else {
            // Unchecking clears allSelected. After that, later checks add files one at a time
            // again.
            arrayList.remove(f);
            item.viewModel.setText(String.valueOf(arrayList.size()));
            item.allSelected = false;
        }
    }
}
