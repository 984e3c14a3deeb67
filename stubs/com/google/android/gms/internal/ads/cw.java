// Stand-in for the Google Mobile Ads native-ad-loaded listener wrapper (renamed cw).
package com.google.android.gms.internal.ads;

public final class cw {
    public final t3.b_2.c_2 a;

    public cw(t3.b_2.c_2 listener) {
        this.a = listener;
    }
}
