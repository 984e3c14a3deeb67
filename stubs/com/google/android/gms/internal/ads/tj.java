// Stand-in for Google Mobile Ads flag registry (renamed tj): J8 and K8 are the flag keys that the
// background initialization and background banner loading also need; p1 the lowest client version
// that gets the newer RTB native call.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class tj {
    public static final String J8 = "gads:init:init_on_bg_thread";
    public static final String K8 = "gads:banner_load:bg_thread";
    public static final qk p1 = qk.b("gads:rtb_v1_1:min_client_version", 0);

    public static void a(Context context) {
    }
}
