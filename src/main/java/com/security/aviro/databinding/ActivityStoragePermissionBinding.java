/*
 * Inflates activity_storage_permission without attaching it and keeps its root ConstraintLayout
 * and grant_permission button. inflate looks the button up among the inflated view's children and
 * fails fast when the layout lacks it, so every binding it returns has a non-null grantPermission.
 */
package com.security.aviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.security.aviro.R;
import androidx.viewbinding.ViewBindings;

/** View binding of activity_storage_permission (Storage_persission_activity). */
public final class ActivityStoragePermissionBinding {
    public final ConstraintLayout root;
    public final MaterialButton grantPermission;

    public ActivityStoragePermissionBinding(ConstraintLayout root, MaterialButton grantPermission) {
        this.root = root;
        this.grantPermission = grantPermission;
    }

    public static ActivityStoragePermissionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_storage_permission, parent, false);
        MaterialButton grant = ViewBindings.findChildViewById(view, R.id.grant_permission);
        // The message carries the full resource name of the missing id, in package:type/entry
        // form, to tell which view was absent.
        if (grant == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.grant_permission)));
        }
        return new ActivityStoragePermissionBinding((ConstraintLayout) view, grant);
    }

    public View getRoot() {
        return root;
    }
}
