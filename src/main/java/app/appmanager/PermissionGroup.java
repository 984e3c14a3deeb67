package app.appmanager;

import java.util.List;

/**
 * One sensitive permission with the apps that request it; expanded is the card's open state.
 */
public final class PermissionGroup {
    public final String title, description;
    public final int iconRes;
    public final List<AppItem> apps;
    public boolean expanded;

    public PermissionGroup(String title, String description, int iconRes, List<AppItem> apps) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.apps = apps;
    }
}
