// Stand-in for Google Mobile Ads initialization flags (renamed cl): a is "initialize on a
// background thread", b "initialize in parallel", j "load banners on a background thread"; all off,
// as the SDK ships them.
package com.google.android.gms.internal.ads;

public final class cl {
    public static final cl a = new cl(false);
    public static final cl b = new cl(false);
    public static final cl j = new cl(false);
    private final Boolean value;

    private cl(boolean value) {
        this.value = value;
    }

    public final Object e() {
        return value;
    }
}
