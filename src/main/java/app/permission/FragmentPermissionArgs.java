/*
 * Parses and holds navigation arguments for a fragment, kept in a map under the key
 * sender_fragment. fromBundle is the only code here that fills the map, and it rejects a bundle
 * that lacks the key or holds null under it. equals, hashCode and toString all derive from that
 * single value.
 */
package app.permission;

import android.os.Bundle;

import java.util.HashMap;

public final class FragmentPermissionArgs {
    public final HashMap arguments = new HashMap();

    public static FragmentPermissionArgs fromBundle(Bundle bundle) {
        FragmentPermissionArgs fragmentPermissionArgs = new FragmentPermissionArgs();
        // The class loader is set before any read so that the bundle unparcels with this class's
        // loader.
        bundle.setClassLoader(FragmentPermissionArgs.class.getClassLoader());
        // A missing key and a null value are checked separately and give different
        // IllegalArgumentException messages.
        if (bundle.containsKey("sender_fragment")) {
            String string = bundle.getString("sender_fragment");
            if (string != null) {
                fragmentPermissionArgs.arguments.put("sender_fragment", string);
            } else {
                throw new IllegalArgumentException("Argument \"sender_fragment\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"sender_fragment\" is missing and does not have an android:defaultValue");
        }
        return fragmentPermissionArgs;
    }

    public final String getSenderFragment() {
        return (String) this.arguments.get("sender_fragment");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && FragmentPermissionArgs.class == obj.getClass()) {
            FragmentPermissionArgs fragmentPermissionArgs = (FragmentPermissionArgs) obj;
            // Key presence is compared first, so an instance made with the implicit constructor,
            // whose map is empty, never equals one built by fromBundle.
            if (this.arguments.containsKey("sender_fragment") != fragmentPermissionArgs.arguments.containsKey("sender_fragment")) {
                return false;
            }
            if (getSenderFragment() != null) {
                if (!getSenderFragment().equals(fragmentPermissionArgs.getSenderFragment())) {
                    return false;
                }
            } else if (fragmentPermissionArgs.getSenderFragment() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Example: a null sender gives 31, and sender "x" gives 31 + "x".hashCode().
        return (31 * 1) + (getSenderFragment() != null ? getSenderFragment().hashCode() : 0);
    }

    public final String toString() {
        return "Fragment_permissionArgs{senderFragment=" + getSenderFragment() + "}";
    }
}
