/*
 * Describes one navigation action toward the lock screen that carries a single string argument,
 * from_fragment. The constructor stores the value in the arguments map, getArguments copies it
 * into a Bundle for the navigation component, and getActionId names the action to run. Equality
 * and hashing look only at that one argument.
 */
package app.ui.handlers;

import android.os.Bundle;

import com.security.aviro.R;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionHome2ToLockScreen implements NavDirections {
   public final HashMap arguments = new HashMap<>();

   /**
    * No null check is made, so a null value is stored and later copied into the Bundle as null.
    */
   public ActionHome2ToLockScreen(String fromFragment) {
      this.arguments.put("from_fragment", fromFragment);
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("from_fragment")) {
         String fromFragment = (String)this.arguments.get("from_fragment");
         bundle.putString("from_fragment", fromFragment);
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.action_home2_to_lock_screen;
   }

   public final String getFromFragment() {
      return (String)this.arguments.get("from_fragment");
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         ActionHome2ToLockScreen that = (ActionHome2ToLockScreen)object;
         // Key presence is compared before the values, so a missing key and a key mapped to null
         // are not equal.
         if (this.arguments.containsKey("from_fragment") != that.arguments.containsKey("from_fragment")) {
            return false;
         } else {
            if (this.getFromFragment() != null) {
               if (!this.getFromFragment().equals(that.getFromFragment())) {
                  return false;
               }
            } else if (that.getFromFragment() != null) {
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
      int fromFragmentHash = 0;
      if (this.getFromFragment() != null) {
         fromFragmentHash = this.getFromFragment().hashCode();
      }

      // For a value hashing to 5 this gives 31 * (31 + 5) = 1116, plus the literal that toString
      // shows as actionId.
      int result = 31 * (31 + fromFragmentHash);
      return result + 2131361866;
   }

   @Override
   public final String toString() {
      String prefix = "ActionHome2ToLockScreen(actionId=2131361866){fromFragment=";
      return prefix + this.getFromFragment() + "}";
   }
}
