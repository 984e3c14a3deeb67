// Stand-in for a Google Mobile Ads flag provider (renamed md0): b() is the flag.
package com.google.android.gms.internal.ads;

public class md0 {
    private final boolean enabled;

    public md0(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean b() {
        return enabled;
    }
}
