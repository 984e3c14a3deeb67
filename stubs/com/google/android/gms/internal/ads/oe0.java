// Stand-in for a Google Mobile Ads DI provider of the ad response (renamed oe0).
package com.google.android.gms.internal.ads;

public interface oe0 extends vb2 {
    cd1 a();
}
