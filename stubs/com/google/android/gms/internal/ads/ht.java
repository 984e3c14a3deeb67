// Stand-in for the Google Mobile Ads mediation adapter creator (renamed ht).
package com.google.android.gms.internal.ads;

public final class ht {
}
