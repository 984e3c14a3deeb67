// Stand-in for the Google Mobile Ads ad-request triple (renamed ne0).
package com.google.android.gms.internal.ads;

public final class ne0 {
    public final jd1 a;
    public final cd1 b;
    public final Object c;

    public ne0(jd1 params, cd1 response, Object adapterId) {
        this.a = params;
        this.b = response;
        this.c = adapterId;
    }
}
