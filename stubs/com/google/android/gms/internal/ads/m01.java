// Stand-in for the Google Mobile Ads RTB adapter listener (renamed m01).
package com.google.android.gms.internal.ads;

public interface m01 {
    void q4(Object listener);
}
