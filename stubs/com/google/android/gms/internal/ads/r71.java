// Stand-in for ExoPlayer's Log helper (renamed r71).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class r71 {
    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
