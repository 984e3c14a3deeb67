/*
 * Turns the required reset_pin_for string from a navigation argument Bundle into a small
 * map-backed value object with value equality, hashing and a readable string. fromBundle fills the
 * map. An instance made with the plain constructor holds no key, and its getter returns null.
 */
package ui;

import android.os.Bundle;

import java.util.HashMap;

public final class ResetPasswordArgs {
    public final HashMap arguments = new HashMap();

    public static ResetPasswordArgs fromBundle(Bundle bundle) {
        ResetPasswordArgs resetPasswordArgs = new ResetPasswordArgs();
        // Sets the loader before any read so the Bundle unparcels its contents with this app's
        // classes.
        bundle.setClassLoader(ResetPasswordArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, each with
        // its own message.
        if (bundle.containsKey("reset_pin_for")) {
            String string = bundle.getString("reset_pin_for");
            if (string != null) {
                resetPasswordArgs.arguments.put("reset_pin_for", string);
                return resetPasswordArgs;
            }
            throw new IllegalArgumentException("Argument \"reset_pin_for\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"reset_pin_for\" is missing and does not have an android:defaultValue");
    }

    public final String getResetPinFor() {
        return (String) this.arguments.get("reset_pin_for");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ResetPasswordArgs.class == obj.getClass()) {
            ResetPasswordArgs resetPasswordArgs = (ResetPasswordArgs) obj;
            // Two instances differ if only one holds the key, even though both getters would then
            // return null.
            if (this.arguments.containsKey("reset_pin_for") != resetPasswordArgs.arguments.containsKey("reset_pin_for")) {
                return false;
            }
            if (getResetPinFor() == null ? resetPasswordArgs.getResetPinFor() == null : getResetPinFor().equals(resetPasswordArgs.getResetPinFor())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // With no value this gives 31 + 0 = 31, otherwise 31 plus the string's hash. Equal strings
        // therefore give equal hashes, as equals requires.
        return 31 + (getResetPinFor() != null ? getResetPinFor().hashCode() : 0);
    }

    public final String toString() {
        return "Reset_passwordArgs{resetPinFor=" + getResetPinFor() + "}";
    }
}
