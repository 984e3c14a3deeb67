// Stand-in for a Google Mobile Ads internal interface (renamed gj0): a no-argument callback.
package com.google.android.gms.internal.ads;

public interface gj0 {
    void a_7();
}
