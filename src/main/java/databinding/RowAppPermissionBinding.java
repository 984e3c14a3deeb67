/*
 * Holds one permission-group card's views as passed in: its icon, name, description, app count, an
 * arrow button and a nested RecyclerView of apps for that permission.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** View binding of row_app_permission, one permission group card. */
public final class RowAppPermissionBinding {
    public final MaterialCardView root;
    public final ImageView appIcon;
    public final ImageButton arrowForward;
    public final TextView noOfApps, permissionDescription, permissionName;
    /**
     * A RecyclerView inside a row needs its own adapter and layout manager, set by whatever binds
     * the row.
     */
    public final RecyclerView recyclerPermissionApp;

    public RowAppPermissionBinding(MaterialCardView root, ImageView appIcon, ImageButton arrowForward, TextView noOfApps,
                                   TextView permissionDescription, TextView permissionName, RecyclerView recyclerPermissionApp) {
        this.root = root;
        this.appIcon = appIcon;
        this.arrowForward = arrowForward;
        this.noOfApps = noOfApps;
        this.permissionDescription = permissionDescription;
        this.permissionName = permissionName;
        this.recyclerPermissionApp = recyclerPermissionApp;
    }
}
