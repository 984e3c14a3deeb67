/*
 * Opens the per-threat bottom sheet when a row is tapped outside action mode. The sheet's delete
 * view is wired to MultiActionClickListener kind 0, and its ignore view to
 * IgnoreThreatClickListener. Both receive the same adapter, file and sheet so they can dismiss it.
 */
package app.scan;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Threat_list;

import java.io.File;

public final class ThreatDetailsClickListener implements View.OnClickListener {
    public final Threat_list.ThreatAdapter item;
    public final File file;

    public ThreatDetailsClickListener(Threat_list.ThreatAdapter threatAdapter, File f) {
        this.item = threatAdapter;
        this.file = f;
    }

    @Override
    public void onClick(View view) {
        // While action mode is active, a tap opens no sheet.
        if (!item.inActionMode) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(item.threatList.requireContext());
            bottomSheetDialog.setContentView(R.layout.fragment_threat_list_bottom);
            View deleteAction = bottomSheetDialog.findViewById(R.id.threat_delete);
            // Kind 0 selects the delete branch. The sheet is passed in so that branch can dismiss
            // it.
            deleteAction.setOnClickListener(new MultiActionClickListener(item, file, bottomSheetDialog, 0));
            View ignoreAction = bottomSheetDialog.findViewById(R.id.threat_ignore);
            ignoreAction.setOnClickListener(new IgnoreThreatClickListener(item, bottomSheetDialog, file));
            bottomSheetDialog.show();
        }
    }
}
