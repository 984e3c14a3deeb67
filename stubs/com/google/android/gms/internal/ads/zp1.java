// Stand-in for Guava's Sets.FilteredSet in Google Mobile Ads (renamed zp1): a live view of the elements
// of p that q accepts.
package com.google.android.gms.internal.ads;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Adding or removing throws UnsupportedOperationException here, unlike Guava's view, which writes
 * through to the backing set.
 */
public class zp1 extends AbstractSet {
    public final Set p;
    public final nm1 q;

    public zp1(Set unfiltered, nm1 predicate) {
        this.p = unfiltered;
        this.q = predicate;
    }

    @Override
    public Iterator iterator() {
        return p.stream().filter(q::a).iterator();
    }

    @Override
    public int size() {
        return (int) p.stream().filter(q::a).count();
    }
}
