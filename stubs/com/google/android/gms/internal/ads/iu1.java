// Stand-in for Tink's AesEaxKey.Builder (renamed iu1).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class iu1 {
    public pu1 a;
    public byte[] b;
    public Integer c;

    public final hu1 a() throws GeneralSecurityException {
        if (a == null || b == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (b.length != a.a) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        // Unlike Tink, the id requirement is not checked against the parameters.
        return new hu1(a, b, c);
    }
}
