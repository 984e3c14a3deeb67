// Stand-in for a Google Mobile Ads executor service (renamed z20).
package com.google.android.gms.internal.ads;

public class z20 implements ds1 {
}
