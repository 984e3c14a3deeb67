// Stand-in for a Google Mobile Ads internal interface (renamed xx1): a listener of an enable flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface xx1 {
    void f(boolean enabled, Context context, bh0 callback);
}
