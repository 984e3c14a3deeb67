package app.ui.listeners;

import android.content.DialogInterface;

import com.security.aviro.UI.Realtime_protection;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = Realtime_protection.ZERO_VALUE;
        // This only closes the dialog; no setting changes.
        dialog.dismiss();
    }
}
