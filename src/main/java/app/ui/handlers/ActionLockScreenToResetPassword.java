/*
 * Describes the navigation action from the lock screen to resetting a password, carrying one
 * required string, reset_pin_for. The constructor validates and stores it, getArguments copies it
 * into a Bundle, and getActionId names the action. Equality and hashing depend only on that
 * argument.
 */
package app.ui.handlers;

import android.os.Bundle;

import com.security.aviro.R;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionLockScreenToResetPassword implements NavDirections {
   public final HashMap arguments = new HashMap<>();

   public ActionLockScreenToResetPassword(String resetPinFor) {
      // A null value is rejected here, so every instance built through this constructor starts
      // with a non-null string, and getResetPinFor returns it unless the public map is changed.
      if (resetPinFor == null) {
         throw new IllegalArgumentException("Argument \"reset_pin_for\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("reset_pin_for", resetPinFor);
      }
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The value is copied only if the key is present; otherwise the Bundle is returned empty.
      if (this.arguments.containsKey("reset_pin_for")) {
         String resetPinFor = (String)this.arguments.get("reset_pin_for");
         bundle.putString("reset_pin_for", resetPinFor);
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.action_lock_screen_to_reset_password;
   }

   public final String getResetPinFor() {
      return (String)this.arguments.get("reset_pin_for");
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         ActionLockScreenToResetPassword that = (ActionLockScreenToResetPassword)object;
         if (this.arguments.containsKey("reset_pin_for") != that.arguments.containsKey("reset_pin_for")) {
            return false;
         } else {
            if (this.getResetPinFor() != null) {
               if (!this.getResetPinFor().equals(that.getResetPinFor())) {
                  return false;
               }
            } else if (that.getResetPinFor() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int resetPinForHash = 0;
      if (this.getResetPinFor() != null) {
         resetPinForHash = this.getResetPinFor().hashCode();
      }

      // A value hashing to 10 gives 31 * 41 = 1271, then the literal shown as actionId in toString
      // is added; int overflow simply wraps.
      int result = 31 * (31 + resetPinForHash);
      return result + 2131361873;
   }

   @Override
   public final String toString() {
      String prefix = "ActionLockScreenToResetPassword(actionId=2131361873){resetPinFor=";
      return prefix + this.getResetPinFor() + "}";
   }
}
