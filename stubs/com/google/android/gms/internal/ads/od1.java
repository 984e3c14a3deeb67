// Stand-in for the Google Mobile Ads adapter failure (renamed od1).
package com.google.android.gms.internal.ads;

public final class od1 extends Exception {
    public od1(Throwable cause) {
        super(cause);
    }
}
