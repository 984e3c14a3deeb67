// Stand-in for the Guava Predicate shaded in Google Mobile Ads (renamed nm1).
package com.google.android.gms.internal.ads;

public interface nm1 {
    boolean a(Object input);
}
