package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.activity.i_2;

import com.security.aviro.Lock_screen;

/**
 * kind 0 expects a Lock_screen target. Any other kind expects an Activity.
 */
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
            Lock_screen lockScreen = (Lock_screen)this.target;
            // Resets the safe-folder PIN and its recovery question and answer. No preference
            // switch is changed here.
            lockScreen.enteredPin = "";
            lockScreen.savedPin = "";
            i_2.c(lockScreen.prefs, "safe_folder_password", "");
            i_2.c(lockScreen.prefs, "forget_password_question", "");
            i_2.c(lockScreen.prefs, "forget_password_answer", "");
            lockScreen.binding.toolbar.setTitle("Set new PIN");
            break;
         }
         default: {
            Context context = (Activity)this.target;
            // deleteFile returns false when "stack.trace" does not exist, and that result is
            // ignored.
            dialog.dismiss();
            context.deleteFile("stack.trace");
         }
      }

   }
}
