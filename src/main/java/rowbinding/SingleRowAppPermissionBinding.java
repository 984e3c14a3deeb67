/*
 * Holds the views of one app row inside a permission group.
 */
package rowbinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** View binding of single_row_app_permission, one app inside a permission group. */
public final class SingleRowAppPermissionBinding {
    /**
     * All four fields are typed Object, so readers must cast back to MaterialCardView, ImageView
     * or TextView.
     */
    public final Object root, appIcon, appName, card;

    /**
     * kind is accepted but not stored.
     */
    public SingleRowAppPermissionBinding(MaterialCardView root, ImageView appIcon, TextView appName, MaterialCardView card, int kind) {
        this.root = root;
        this.appIcon = appIcon;
        this.appName = appName;
        this.card = card;
    }
}
