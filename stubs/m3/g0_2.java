// Stand-in for the Google Mobile Ads ad-loader builder (renamed m3.g0_2): keeps the native-ad
// listener, the ad listener and the options; d() builds the loader.
package m3;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.em;

import f3.c_2;

public final class g0_2 {
    public final String a;
    public cw b;
    public c_2 c;
    public em d;

    public g0_2(String adUnitId) {
        this.a = adUnitId;
    }

    /** forNativeAd */
    public final void B3(cw listener) throws RemoteException {
        this.b = listener;
    }

    /** withNativeAdOptions */
    public final void P2(em options) throws RemoteException {
        this.d = options;
    }

    /** build */
    public final d0_2 d() throws RemoteException {
        return new d0_2(c);
    }
}
