// Stand-in for Tink's AesEaxKey (renamed hu1): parameters, key bytes and id requirement.
package com.google.android.gms.internal.ads;

public final class hu1 {
    public final pu1 a;
    public final byte[] b;
    public final Integer c;

    hu1(pu1 parameters, byte[] keyBytes, Integer idRequirement) {
        this.a = parameters;
        this.b = keyBytes;
        this.c = idRequirement;
    }
}
