// Stand-in for the Google Mobile Ads native ad (renamed bw). No ad loads here, so none is made.
package com.google.android.gms.internal.ads;

public abstract class bw extends t3.b_2 {
}
