// Stand-in for the Google Mobile Ads server-transaction parameters (renamed jd1): a.q is the
// request configuration (nd1).
package com.google.android.gms.internal.ads;

public final class jd1 {
    public final Holder a;

    public jd1(Object requestConfiguration) {
        this.a = new Holder(requestConfiguration);
    }

    public static final class Holder {
        public final Object q;

        Holder(Object q) {
            this.q = q;
        }
    }
}
