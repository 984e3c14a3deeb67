// Stand-in for the Google Mobile Ads VideoOptionsParcel (renamed m3.p3_2).
package m3;

import f3.r_2;

public final class p3_2 {
    public final boolean a;

    public p3_2(r_2 options) {
        this.a = options.a;
    }
}
