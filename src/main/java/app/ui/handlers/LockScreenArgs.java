/*
 * Rebuilds the lock screen's navigation arguments from a Bundle. fromBundle requires the
 * from_fragment key with a non-null string and throws IllegalArgumentException otherwise. It
 * stores the value in the arguments map that getFromFragment reads. equals and hashCode use only
 * that value.
 */
package app.ui.handlers;

import android.os.Bundle;

import java.util.HashMap;

public final class LockScreenArgs {
   public final HashMap arguments = new HashMap<>();

   public static LockScreenArgs fromBundle(Bundle bundle) {
      LockScreenArgs result = new LockScreenArgs();
      // The class loader is set before any read so the Bundle can unparcel its values using this
      // app's classes.
      bundle.setClassLoader(LockScreenArgs.class.getClassLoader());
      // A missing key and a key present with a null value fail with different messages; in either
      // case no instance is returned.
      if (bundle.containsKey("from_fragment")) {
         String fromFragment = bundle.getString("from_fragment");
         if (fromFragment == null) {
            throw new IllegalArgumentException("Argument \"from_fragment\" is marked as non-null but was passed a null value.");
         } else {
            result.arguments.put("from_fragment", fromFragment);
            return result;
         }
      } else {
         throw new IllegalArgumentException("Required argument \"from_fragment\" is missing and does not have an android:defaultValue");
      }
   }

   public final String getFromFragment() {
      return (String)this.arguments.get("from_fragment");
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         LockScreenArgs that = (LockScreenArgs)object;
         // A missing key never equals a key that is present, even when that key's value is null.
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

      // No action id is mixed in here: a value hashing to 5 gives 31 + 5 = 36.
      int result = 31 * 1;
      result += fromFragmentHash;
      return result;
   }

   @Override
   public final String toString() {
      String prefix = "Lock_screenArgs{fromFragment=";
      return prefix + this.getFromFragment() + "}";
   }
}
