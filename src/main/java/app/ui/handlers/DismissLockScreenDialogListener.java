package app.ui.handlers;

import android.content.DialogInterface;

import com.security.aviro.Lock_screen;

/**
 * Only closes the dialog, whichever button was pressed.
 */
public final class DismissLockScreenDialogListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int initialState = Lock_screen.INITIAL_STATE;
      dialog.dismiss();
   }
}
