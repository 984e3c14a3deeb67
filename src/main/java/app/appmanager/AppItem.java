/*
 * Holds an app's icon, display label and package name; each field is set once, in the constructor.
 */
package app.appmanager;

import android.graphics.drawable.Drawable;

public final class AppItem {
    public final Drawable icon;
    public final String label, packageName;
    public AppItem(Drawable icon, String label, String packageName) {
        this.icon = icon;
        this.label = label;
        this.packageName = packageName;
    }
}
