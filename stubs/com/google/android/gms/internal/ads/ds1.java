// Stand-in for a Google Mobile Ads executor-service interface (renamed ds1).
package com.google.android.gms.internal.ads;

public interface ds1 {
}
