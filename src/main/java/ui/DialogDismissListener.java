package ui;

import android.content.DialogInterface;

import com.security.aviro.Home;
import com.security.aviro.UI.fragment_contect;

/**
 * Shared negative-button handler. Every type only dismisses the dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The type picks a branch, but every branch does the same dismiss.
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                int defaultState = Home.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            default:
                int zeroValue = fragment_contect.ZERO_VALUE;
                dialogInterface.dismiss();
        }
    }

    public DialogDismissListener(int i) {
        this.type = i;
    }
}
