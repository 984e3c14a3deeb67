/*
 * Holds one app-lock row's views as passed in: the card root, the app's icon and name, and the
 * lockSwitch that shows whether that app is locked; nothing is looked up or checked here.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

/** View binding of row_app_lock, one app in the app-lock list. */
public final class RowAppLockBinding {
    public final MaterialCardView root;
    public final ImageView appIcon;
    public final TextView appName;
    public final MaterialSwitch lockSwitch;

    public RowAppLockBinding(MaterialCardView root, ImageView appIcon, TextView appName, MaterialSwitch lockSwitch) {
        this.root = root;
        this.appIcon = appIcon;
        this.appName = appName;
        this.lockSwitch = lockSwitch;
    }
}
