package app.appmanager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One installed app as a list row: label, icon and package, with its checked (app manager) and
 * locked (app lock) state.
 */
public final class AppEntry {
    public final String label, packageName;
    public final Drawable icon;
    public boolean checked;
    public boolean locked;

    public AppEntry(String label, Drawable icon, String packageName, boolean locked) {
        this.label = label;
        this.icon = icon;
        this.packageName = packageName;
        this.locked = locked;
    }

    public AppEntry(ApplicationInfo info, PackageManager pm, List<String> lockedApps) {
        this(String.valueOf(pm.getApplicationLabel(info)), pm.getApplicationIcon(info), info.packageName,
                lockedApps.contains(info.packageName));
    }
}
