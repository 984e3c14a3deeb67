/*
 * Holds one photo-vault grid cell's views as passed in; root and card are separate
 * MaterialCardView parameters, which may refer to the same card.
 */
package databinding;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of row_photo_vault_grid: the root card, the picture, the selection overlay and the
 * card.
 */
public final class RowPhotoVaultGridBinding {
    public final MaterialCardView root;
    public final ShapeableImageView image;
    public final ImageView onSelected;
    public final MaterialCardView card;

    /**
     * root and card share a type, so swapping them compiles but binds the wrong view.
     */
    public RowPhotoVaultGridBinding(MaterialCardView root, ShapeableImageView image, ImageView onselected, MaterialCardView card) {
        this.root = root;
        this.image = image;
        this.onSelected = onselected;
        this.card = card;
    }
}
