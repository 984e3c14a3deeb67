// Stand-in for Guava's Sets.FilteredSortedSet in Google Mobile Ads (renamed aq1): the filtered view of a
// sorted set, in its order.
package com.google.android.gms.internal.ads;

import java.util.SortedSet;

public final class aq1 extends zp1 {
    public aq1(SortedSet unfiltered, nm1 predicate) {
        super(unfiltered, predicate);
    }
}
