package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

/** View binding of row_app_manager, one installed app. */
public final class RowAppManagerBinding {
    public final View root;
    public final ImageView appIcon;
    public final TextView appName, packageName;
    public final MaterialCheckBox checkBox;

    public RowAppManagerBinding(MaterialCardView root, ImageView appIcon, TextView appName, MaterialCheckBox checkBox, TextView packageName) {
        this.root = root;
        this.appIcon = appIcon;
        this.appName = appName;
        this.checkBox = checkBox;
        this.packageName = packageName;
    }
}
