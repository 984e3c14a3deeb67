// Stand-in for a Google Mobile Ads listener set bound to a context and response (renamed ik0).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Set;

public final class ik0 {
    public final Context a;
    public final Set b;
    public final cd1 c;

    public ik0(Context context, Set listeners, cd1 response) {
        this.a = context;
        this.b = listeners;
        this.c = response;
    }
}
