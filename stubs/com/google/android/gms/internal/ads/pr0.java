// Stand-in for Tink's AesEaxParameters.Builder (renamed pr0).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class pr0 {
    public int p, q, r;
    public ou1 s;

    /**
     * Only the variant is checked here, unlike Tink, whose build also rejects an unset key or IV
     * size.
     */
    public final pu1 b() throws GeneralSecurityException {
        if (s == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new pu1(p, q, r, s);
    }
}
