/*
 * Abstract base passing null to the be constructor; p is always 0.
 */
package com.google.android.gms.internal.ads;

public abstract class ll1 extends be implements ml1 {
    public static final int p;

    static {
        p = 0;
    }

    protected ll1() {
        super(null);
    }
}
