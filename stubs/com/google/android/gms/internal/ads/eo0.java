// Stand-in for the Google Mobile Ads listener set (renamed eo0).
package com.google.android.gms.internal.ads;

public final class eo0 {
    public final Object a;
    public final Object b;
    public final au c;

    public eo0(Object first, Object second, au listener) {
        this.a = first;
        this.b = second;
        this.c = listener;
    }
}
