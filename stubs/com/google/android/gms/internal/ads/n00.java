// Stand-in for a Google Mobile Ads component built from three values (renamed n00).
package com.google.android.gms.internal.ads;

public final class n00 {
    public final j4.a_2 a;
    public final o3.d1_2 b;
    public final a10 c;

    public n00(j4.a_2 first, o3.d1_2 second, a10 third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }
}
