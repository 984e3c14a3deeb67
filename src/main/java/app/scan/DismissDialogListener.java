/*
 * Dialog button listener that only dismisses the dialog whose button was clicked.
 */
package app.scan;

import android.content.DialogInterface;

public record DismissDialogListener() implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
