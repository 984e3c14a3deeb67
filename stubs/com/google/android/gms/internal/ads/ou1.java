// Stand-in for Tink's AesEaxParameters.Variant (renamed ou1).
package com.google.android.gms.internal.ads;

public final class ou1 {
    public static final ou1 b = new ou1("TINK");
    public static final ou1 c = new ou1("CRUNCHY");
    public static final ou1 d = new ou1("NO_PREFIX");
    public final String a;

    private ou1(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
