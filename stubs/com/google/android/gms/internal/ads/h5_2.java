// Stand-in for the Google Mobile Ads native config (renamed h5_2): template id and listener.
package com.google.android.gms.internal.ads;

public final class h5_2 {
    public final int a;
    public final wm0 b;

    public h5_2(int templateId, wm0 listener) {
        this.a = templateId;
        this.b = listener;
    }
}
