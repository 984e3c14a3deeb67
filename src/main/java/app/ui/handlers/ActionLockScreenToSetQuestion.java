/*
 * Describes the navigation action from the lock screen toward setting a security question, with
 * one required string, navigate_to. The constructor checks it and stores it in the arguments map,
 * getArguments turns that map into a Bundle, and getActionId supplies the action that the
 * navigation component performs. equals and hashCode compare only this argument.
 */
package app.ui.handlers;

import android.os.Bundle;

import com.security.aviro.R;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionLockScreenToSetQuestion implements NavDirections {
   public final HashMap arguments = new HashMap<>();

   public ActionLockScreenToSetQuestion(String navigateTo) {
      // Null is refused with IllegalArgumentException, so a constructed instance starts with a
      // non-null navigate_to.
      if (navigateTo == null) {
         throw new IllegalArgumentException("Argument \"navigate_to\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("navigate_to", navigateTo);
      }
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("navigate_to")) {
         String navigateTo = (String)this.arguments.get("navigate_to");
         bundle.putString("navigate_to", navigateTo);
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.action_lock_screen_to_set_Question;
   }

   public final String getNavigateTo() {
      return (String)this.arguments.get("navigate_to");
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         ActionLockScreenToSetQuestion that = (ActionLockScreenToSetQuestion)object;
         // Both maps must agree on whether the key exists before the values are compared with
         // String.equals.
         if (this.arguments.containsKey("navigate_to") != that.arguments.containsKey("navigate_to")) {
            return false;
         } else {
            if (this.getNavigateTo() != null) {
               if (!this.getNavigateTo().equals(that.getNavigateTo())) {
                  return false;
               }
            } else if (that.getNavigateTo() != null) {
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
      int navigateToHash = 0;
      if (this.getNavigateTo() != null) {
         navigateToHash = this.getNavigateTo().hashCode();
      }

      // A value hashing to 2 gives 31 * 33 = 1023 before the literal printed as actionId is added.
      int result = 31 * (31 + navigateToHash);
      return result + 2131361875;
   }

   @Override
   public final String toString() {
      String prefix = "ActionLockScreenToSetQuestion(actionId=2131361875){navigateTo=";
      return prefix + this.getNavigateTo() + "}";
   }
}
