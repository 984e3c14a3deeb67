/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class DismissLockScreenDialogListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
