// Stand-in for the Google Mobile Ads native-ad listener holder (renamed wm0): e() is its
// template id.
package com.google.android.gms.internal.ads;

public final class wm0 {
    public final au a;
    private final int templateId;

    private wm0(au listener, int templateId) {
        this.a = listener;
        this.templateId = templateId;
    }

    public static wm0 k(au listener) {
        return new wm0(listener, 6);
    }

    public final int e() {
        return templateId;
    }
}
