/*
 * Handles the bottom sheet's "ignore" action. It closes the sheet and opens a confirmation alert
 * for the file. "Yes" hands the adapter and file to IgnoreConfirmListener, which does the actual
 * ignoring, and "No" only closes the alert.
 */
package app.scan;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.security.aviro.Security_scan.Threat_list;

import java.io.File;

public final class IgnoreThreatClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final Threat_list.ThreatAdapter item;
    public final File file;

    public IgnoreThreatClickListener(Threat_list.ThreatAdapter threatAdapter, BottomSheetDialog bottomSheetDialog, File f) {
        item = threatAdapter;
        dialog = bottomSheetDialog;
        file = f;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String msg = "The ignored item will not treat as threat for device. \nView ignored threat in notification panel.";
        // The bottom sheet is closed first, so only the confirmation alert stays on screen.
        dialog.dismiss();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(item.threatList.requireContext());
        builder.setTitle("Ignore Threat");
        builder.setMessage(msg);
        // The alert cannot be cancelled by tapping outside, so it closes only through Yes or No.
        builder.setCancelable(false);

        IgnoreConfirmListener confirmListener = new IgnoreConfirmListener(item, file);
        builder.setPositiveButton("Yes", confirmListener);
        builder.setNegativeButton("No", new DismissDialogListener());
        builder.show();
    }
}
