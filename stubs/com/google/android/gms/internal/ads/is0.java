// Stand-in for a Google Mobile Ads listener set with a clock (renamed is0).
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class is0 {
    public final cs0 a;
    public final Set b;
    public final j4.a_2 c;

    public is0(cs0 source, Set listeners, j4.a_2 clock) {
        this.a = source;
        this.b = listeners;
        this.c = clock;
    }
}
