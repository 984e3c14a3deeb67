// Stand-in for the Google Mobile Ads InterstitialAd (renamed p3.a_2). Ads never load here: b(..)
// answers the callback's failure (j) on the main thread, so no interstitial is ever shown.
package p3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f3.e_2;
import f3.i_2;

public abstract class a_2 {
    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.j(i_2.noFill()));
    }

    /** show */
    public abstract void e(Activity activity);
}
