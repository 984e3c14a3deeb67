// Stand-in for the Google Mobile Ads DI set provider (renamed tb2).
package com.google.android.gms.internal.ads;

import java.util.Set;

public interface tb2 extends vb2 {
    @Override
    Set b();
}
