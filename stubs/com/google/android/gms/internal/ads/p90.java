// Stand-in for a Google Mobile Ads native-ad component (renamed p90): B() its loader listener,
// y() the ad.
package com.google.android.gms.internal.ads;

public interface p90 {
    Object B();

    Object y();
}
