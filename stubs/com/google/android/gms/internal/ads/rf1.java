// Stand-in for a Google Mobile Ads listener set wrapper (renamed rf1).
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class rf1 {
    public final Set a;

    public rf1(Set listeners) {
        this.a = listeners;
    }
}
