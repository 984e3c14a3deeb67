/*
 * Holds the views of one bound layout in eight fields named a to h. The public constructor fills
 * all eight for the contact layout. The static a(View) factory goes through the private
 * constructor, which sets only a and leaves b to h null, so code holding a slot binding may read
 * only a.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding under two layouts. fragment_contact: a root, b add_image, c added_image,
 * d app_bar_appearance, e issue_edit_text, f issue_outline, g set_now, h toolbar. A native-ad
 * slot (a(View)): a is the slot's root.
 */
public final class tb {
    /**
     * The fields are typed View, so callers cast them to the concrete widget before using
     * widget-specific methods.
     */
    public final View a, b, c, d, e, f, g, h;

    public tb(CoordinatorLayout a, MaterialButton b, MaterialButton c, AppBarLayout d, TextInputEditText e,
              TextInputLayout f, MaterialButton g, MaterialToolbar h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    private tb(View root) {
        this.a = root;
        // The chained assignment sets all seven remaining fields to null in one statement.
        this.b = this.c = this.d = this.e = this.f = this.g = this.h = null;
    }

    /** Binds a native-ad slot. */
    public static tb a(View root) {
        return new tb(root);
    }
}
