// Stand-in for the Google Mobile Ads ad-load error with a code (renamed a21).
package com.google.android.gms.internal.ads;

public final class a21 extends Exception {
    public final int a;

    public a21(int code, String message) {
        super(message);
        this.a = code;
    }
}
