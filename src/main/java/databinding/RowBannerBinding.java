/*
 * Plain holder for a list row whose only view is a banner ad; the two fields come from separate
 * parameters.
 */
package databinding;

import com.google.android.gms.ads.AdView;

/** View binding of row_banner: root the root AdView, adView the same AdView. */
public final class RowBannerBinding {
    public final AdView root, adView;

    public RowBannerBinding(AdView root, AdView adView) {
        this.root = root;
        this.adView = adView;
    }
}
