// Stand-in for the Google Mobile Ads version info (renamed s20): r is the client version.
package com.google.android.gms.internal.ads;

public final class s20 {
    public final int r;

    public s20(int version) {
        this.r = version;
    }
}
