// Stand-in for a Google Mobile Ads internal interface (renamed az1): a Tink key's serialized form.
package com.google.android.gms.internal.ads;

public interface az1 {
    
}
