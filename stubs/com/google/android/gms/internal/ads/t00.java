// Stand-in for a renamed marker symbol (t00): a unique object named for debugging.
package com.google.android.gms.internal.ads;

public final class t00 {
    public final int a;
    public final String b;

    public t00(int kind, String name) {
        this.a = kind;
        this.b = name;
    }

    @Override
    public String toString() {
        return "<" + b + ">";
    }
}
