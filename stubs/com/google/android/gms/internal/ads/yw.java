// Stand-in for the Google Mobile Ads banner loader (renamed yw). There is no ad service: a load
// ends in the callback's failure, on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.z_2;

import f3.AdSize;
import f3.i_2;

public final class yw {
    public yw(Context context, AdSize size, Object requestData) {
    }

    public final void a(z_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(i_2.noFill()));
    }
}
