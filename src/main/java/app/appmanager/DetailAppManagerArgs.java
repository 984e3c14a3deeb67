/*
 * Navigation arguments for the detail screen. fromBundle copies the required package_name string
 * into a map, and getPackageName reads it back. equals, hashCode and toString all depend only on
 * that one entry.
 */
package app.appmanager;

import android.os.Bundle;

import java.util.HashMap;

public final class DetailAppManagerArgs {
    public final HashMap values;

    public DetailAppManagerArgs() {
        values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static DetailAppManagerArgs fromBundle(Bundle bundle) {
        DetailAppManagerArgs __result = new DetailAppManagerArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(DetailAppManagerArgs.class.getClassLoader());
        if (bundle.containsKey("package_name")) {
            String packageName;
            packageName = bundle.getString("package_name");
            __result.values.put("package_name", packageName);
        } else {
            // Only a missing key fails here; a key that is present but mapped to null is accepted
            // and stored as null.
            throw new IllegalArgumentException("Required argument \"package_name\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getPackageName() {
        return (String) values.get("package_name");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DetailAppManagerArgs that = (DetailAppManagerArgs) object;
        // Key presence is compared first, so an instance holding package_name mapped to null is
        // not equal to one without the key, even though getPackageName returns null for both.
        if (values.containsKey("package_name") != that.values.containsKey("package_name")) {
            return false;
        }
        if (getPackageName() != null ? !getPackageName().equals(that.getPackageName()) : that.getPackageName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a non-null name the result is 31 + name.hashCode(); for a null name it is 31.
        result = 31 * result + (getPackageName() != null ? getPackageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Detail_app_managerArgs{"
            + "packageName=" + getPackageName()
            + "}";
    }
}
