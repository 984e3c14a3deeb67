package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.security.aviro.R;
import androidx.viewbinding.ViewBindings;

/** View binding of activity_storage_permission (Storage_persission_activity): h is the grant button. */
public final class x80 {
    public final ConstraintLayout root;
    public final View h;

    public x80(ConstraintLayout root, MaterialButton grant) {
        this.root = root;
        this.h = grant;
    }

    public static x80 b(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_storage_permission, parent, false);
        MaterialButton grant = ViewBindings.findChildViewById(view, R.id.grant_permission);
        if (grant == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.grant_permission)));
        }
        return new x80((ConstraintLayout) view, grant);
    }

    public View a() {
        return root;
    }
}
