// Stand-in for the Google Mobile Ads adapter wrapper (renamed gz0): a its id, b the adapter (gv),
// c its listener.
package com.google.android.gms.internal.ads;

public final class gz0 {
    public final Object a;
    public final Object b;
    public final Object c;

    public gz0(Object id, Object adapter, Object listener) {
        this.a = id;
        this.b = adapter;
        this.c = listener;
    }
}
