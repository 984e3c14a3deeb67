// Stand-in for a Google Mobile Ads internal interface (renamed pl0): a consumer of one value.
package com.google.android.gms.internal.ads;

public interface pl0 {
    void e(Object value);
}
