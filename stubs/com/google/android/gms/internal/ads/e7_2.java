// Stand-in for the APK verifier's "not signed" exception (renamed e7_2).
package com.google.android.gms.internal.ads;

public final class e7_2 extends Exception {
    public e7_2(String message) {
        super(message);
    }
}
