// Stand-in for a Google Mobile Ads internal interface (renamed e30): a Tink key-parameters parser.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface e30 {
    Object c(az1 keyData) throws GeneralSecurityException;
}
