// Stand-in for the Google Mobile Ads AdLoader (renamed f3.d_2) and its Builder (a_2). Ads never
// load here: a load ends in the ad listener's failure callback (b), on the main thread.
package f3;

import android.content.Context;
import android.os.RemoteException;

import m3.a3_2;
import m3.b3_2;
import m3.d0_2;
import m3.g0_2;

public final class d_2 {
    public final Context b;
    public final d0_2 c;

    public d_2(Context context, d0_2 loader) {
        this.b = context;
        this.c = loader;
    }

    /** loadAd */
    public final void a(e_2 request) {
        c.a(request);
    }

    public static final class a_2 {
        public final Context a;
        public final g0_2 b;

        public a_2(Context context, String adUnitId) {
            this.a = context;
            this.b = new g0_2(adUnitId);
        }

        /** forNativeAd */
        public final a_2 b(t3.b_2.c_2 listener) {
            try {
                b.B3(new com.google.android.gms.internal.ads.cw(listener));
            } catch (RemoteException e) {
                com.google.android.gms.internal.ads.o20.h("Failed to add google native ad listener", e);
            }
            return this;
        }

        /** withAdListener */
        public final a_2 c(c_2 listener) {
            b.c = listener;
            return this;
        }

        /** build */
        public final d_2 a() {
            try {
                return new d_2(a, b.d());
            } catch (RemoteException e) {
                // Falls back without logging here, while the SDK also logs that building the
                // AdLoader failed.
                return new d_2(a, new a3_2(new b3_2()));
            }
        }
    }
}
