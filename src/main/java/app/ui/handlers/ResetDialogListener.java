/*
 * Dialog listener whose kind chooses the action: 0 clears a lock screen's PIN state, and any other
 * kind removes a stored file through an Activity.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;


import com.security.aviro.Lock_screen;

public final class ResetDialogListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;

   public ResetDialogListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0: {
            // target must be a Lock_screen or the cast throws. The PIN fields and three saved
            // preferences are blanked before the title asks for a new PIN.
            Lock_screen lockScreen = (Lock_screen)this.target;
            lockScreen.enteredPin = "";
            lockScreen.savedPin = "";
            lockScreen.prefs.edit().putString("safe_folder_password", "").apply();
            lockScreen.prefs.edit().putString("forget_password_question", "").apply();
            lockScreen.prefs.edit().putString("forget_password_answer", "").apply();
            lockScreen.binding.toolbar.setTitle("Set new PIN");
            break;
         }
         default: {
            // deleteFile removes stack.trace from the app's private files and returns false if the
            // file is absent.
            Context context = (Activity)this.target;
            dialog.dismiss();
            context.deleteFile("stack.trace");
         }
      }

   }
}
