package app.ui.handlers;

import android.content.DialogInterface;

import com.security.aviro.Lock_screen;

/**
 * Every kind only dismisses the dialog. Which button was pressed is ignored.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public final int kind;

   public DismissDialogListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0: {
            int initialState = Lock_screen.INITIAL_STATE;
            dialog.dismiss();
            break;
         }
         default: {
            dialog.dismiss();
         }
      }

   }
}
