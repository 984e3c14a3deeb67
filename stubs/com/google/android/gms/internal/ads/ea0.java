// Stand-in for a Google Mobile Ads internal callback (renamed ea0), made with its kind.
package com.google.android.gms.internal.ads;

public final class ea0 {
    public final int a;

    public ea0(int kind) {
        this.a = kind;
    }
}
