// Stand-in for a Google Mobile Ads DI holder of a provider (renamed uf1).
package com.google.android.gms.internal.ads;

public class uf1 implements vb2 {
    public final Object a;

    public uf1(Object provider) {
        this.a = provider;
    }

    @Override
    public Object b() {
        return a;
    }
}
