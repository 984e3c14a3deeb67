// Stand-in for Guava's Multiset in Google Mobile Ads (renamed mp1): a() is its element set.
package com.google.android.gms.internal.ads;

import java.util.Collection;

public interface mp1 {
    Collection a();
}
