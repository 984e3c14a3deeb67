// Stand-in for Tink's shared serialization registry (renamed qu1).
package com.google.android.gms.internal.ads;

public final class qu1 {
    public static final oy1 a = new oy1();
}
