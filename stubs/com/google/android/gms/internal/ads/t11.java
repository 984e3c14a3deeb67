// Stand-in for a Google Mobile Ads DI provider of one value (renamed t11).
package com.google.android.gms.internal.ads;

public interface t11 extends vb2 {
}
