/*
 * Dialog button handler that closes its dialog. The stored type is switched on, but every value,
 * including any outside 0 and 1, ends in the same dismiss call.
 */
package ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
        }
    }

    public DialogDismissListener(int i) {
        this.type = i;
    }
}
