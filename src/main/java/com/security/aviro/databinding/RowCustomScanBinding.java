/*
 * Inflates one row_custom_scan row and resolves its file-type icon, file name and check box by id
 * in the private constructor, so each inflated row looks its views up only once.
 */
package com.security.aviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.security.aviro.R;

/** View binding of row_custom_scan. */
public final class RowCustomScanBinding {
    private final View root;
    public final ImageView fileTypeIcon;
    public final TextView fileName;
    public final MaterialCheckBox checkBox;

    private RowCustomScanBinding(View root) {
        this.root = root;
        fileTypeIcon = root.findViewById(R.id.file_type_icon);
        fileName = root.findViewById(R.id.file_name);
        checkBox = root.findViewById(R.id.check_box);
    }

    public static RowCustomScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true the inflater returns parent, so root would be parent rather
        // than the row.
        return new RowCustomScanBinding(inflater.inflate(R.layout.row_custom_scan, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
