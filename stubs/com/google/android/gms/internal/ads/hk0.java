// Stand-in for a Google Mobile Ads internal listener (renamed hk0): a source and its executor.
package com.google.android.gms.internal.ads;

public final class hk0 {
    public final os0 a;
    public final z20 b;

    public hk0(os0 source, z20 executor) {
        this.a = source;
        this.b = executor;
    }
}
