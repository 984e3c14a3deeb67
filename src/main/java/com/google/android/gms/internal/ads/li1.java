package com.google.android.gms.internal.ads;

/**
 * View binding of row_app_lock, one app in the app-lock list: a the root card, b its icon, c its name,
 * d its lock switch.
 */
public final class li1 {
    public final Object a, b, c, d;

    public li1(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
