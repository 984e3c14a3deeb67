// Stand-in for the Google Mobile Ads RTB native-ad callback (renamed k11).
package com.google.android.gms.internal.ads;

public final class k11 {
    public final l11 a;
    public final gz0 b;

    public k11(l11 loader, gz0 adapter) {
        this.a = loader;
        this.b = adapter;
    }
}
