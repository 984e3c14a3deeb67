/*
 * Dialog button listener that dismisses the dialog it was clicked in, whatever kind value it was
 * built with.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public final int kind;

   public DismissDialogListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0: {
            dialog.dismiss();
            break;
         }
         default: {
            dialog.dismiss();
         }
      }

   }
}
