package com.google.android.gms.internal.ads;

/**
 * View binding of dialog_edit_text: p the root TextInputLayout, q the same layout, r its TextInputEditText.
 */
public final class cs {
    public final Object p, q, r;

    public cs(Object root, Object layout, Object input, int unused) {
        this.p = root;
        this.q = layout;
        this.r = input;
    }
}
