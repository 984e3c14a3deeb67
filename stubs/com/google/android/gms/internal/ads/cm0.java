// Stand-in for the Google Mobile Ads native-ad component factory (renamed cm0).
package com.google.android.gms.internal.ads;

public interface cm0 {
    p90 d(ne0 request, h5_2 config, eo0 listeners);
}
