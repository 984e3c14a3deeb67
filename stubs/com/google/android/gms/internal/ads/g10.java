// Stand-in for ExoPlayer's Metadata as shaded in Google Mobile Ads (renamed g10): its entries.
package com.google.android.gms.internal.ads;

public final class g10 {
    public final Object[] p;

    public g10(Object... entries) {
        this.p = entries;
    }
}
