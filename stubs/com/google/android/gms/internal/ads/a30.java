// Stand-in for the Google Mobile Ads shared executors (renamed a30).
package com.google.android.gms.internal.ads;

public final class a30 {
    public static final z20 a = new z20();
}
