package com.google.android.gms.internal.ads;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of row_photo_vault_grid: a the root card, b the picture, c the selection overlay,
 * d the card.
 */
public final class ns {
    public final Object a, b, c, d;

    public ns(MaterialCardView root, ShapeableImageView image, ImageView onselected, MaterialCardView card) {
        this.a = root;
        this.b = image;
        this.c = onselected;
        this.d = card;
    }
}
