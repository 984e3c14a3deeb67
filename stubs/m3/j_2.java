// Stand-in for the Google Mobile Ads ad-loader-builder request (renamed m3.j_2): d makes the builder.
package m3;

import android.content.Context;

import com.google.android.gms.internal.ads.ht;

public final class j_2 {
    public final String c;

    public j_2(n_2 factory, Context context, String adUnitId, ht adapterCreator) {
        this.c = adUnitId;
    }

    public final Object d(Context context, boolean remote) {
        return new g0_2(c);
    }
}
