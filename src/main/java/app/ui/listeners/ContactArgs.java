/*
 * Holds the screen argument type_contact in a map, built from a Bundle by fromBundle, with
 * value-based equality so two instances with the same string compare and hash alike.
 */
package app.ui.listeners;

import android.os.Bundle;

import java.util.HashMap;

public final class ContactArgs {
    public final HashMap values = new HashMap<>();

    public static ContactArgs fromBundle(Bundle bundle) {
        ContactArgs contactArgs = new ContactArgs();
        // Set before reading so that any class stored in the bundle resolves with this app's class
        // loader.
        bundle.setClassLoader(ContactArgs.class.getClassLoader());
        // Both a missing key and a null value fail at once with IllegalArgumentException; only a
        // non-null string produces an instance.
        if (bundle.containsKey("type_contact")) {
            String typeContact = bundle.getString("type_contact");
            if (typeContact != null) {
                contactArgs.values.put("type_contact", typeContact);
                return contactArgs;
            }
            throw new IllegalArgumentException("Argument \"type_contact\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"type_contact\" is missing and does not have an android:defaultValue");
    }

    public final String getTypeContact() {
        return (String) values.get("type_contact");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactArgs that = (ContactArgs) object;
        // Presence of the key is compared first, so an instance without the key never equals one
        // whose key is set, even to null.
        if (values.containsKey("type_contact") != that.values.containsKey("type_contact")) {
            return false;
        }
        if (getTypeContact() != null) {
            return getTypeContact().equals(that.getTypeContact());
        }
        return that.getTypeContact() == null;
    }

    @Override
    public final int hashCode() {
        // Constant 31 plus the value's hash, or 0 when there is no value; for example, an empty
        // instance hashes to 31.
        int result = 1 * 31;
        return result + (getTypeContact() != null ? getTypeContact().hashCode() : 0);
    }

    @Override
    public final String toString() {
        String sb = "fragment_contectArgs{" +
                "typeContact=" +
                getTypeContact() +
                "}";
        return sb;
    }
}
