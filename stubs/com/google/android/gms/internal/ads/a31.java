// Stand-in for a Google Mobile Ads DI provider of the fallback (renamed a31).
package com.google.android.gms.internal.ads;

public interface a31 extends vb2 {
    @Override
    z21 b();
}
