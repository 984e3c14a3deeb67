/*
 * Holds one row of the threat list as passed in: the card root, a check box for selecting the
 * threat, and the file's icon, name, path, size and type.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding of row_threat_list.
 */
public final class RowThreatBinding {
    public final MaterialCardView rootView;
    public final MaterialCheckBox checkBox;
    public final ImageView fileIcon;
    public final TextView fileName;
    public final TextView filePath;
    public final TextView size;
    public final TextView type;

    /**
     * Four TextView parameters in a row (fileName, filePath, size, type) share a type, so their
     * order must match the fields.
     */
    public RowThreatBinding(MaterialCardView rootView, MaterialCheckBox checkBox, ImageView fileIcon, TextView fileName,
                            TextView filePath, TextView size, TextView type) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.filePath = filePath;
        this.size = size;
        this.type = type;
    }
}
