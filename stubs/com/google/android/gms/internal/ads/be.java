// Stand-in for a Google Mobile Ads base class (renamed be) that holds one reference.
package com.google.android.gms.internal.ads;

public abstract class be {
    public final Object o;

    protected be(Object reference) {
        this.o = reference;
    }
}
