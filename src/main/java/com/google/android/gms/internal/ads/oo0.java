/*
 * Holds three references fixed at construction; argument a, typed z20, is kept in the ds1 field.
 */
package com.google.android.gms.internal.ads;

public final class oo0 {
    public final ds1 a;
    public final yo0 b;
    public final dp0 c;

    public oo0(z20 a, yo0 b, dp0 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
