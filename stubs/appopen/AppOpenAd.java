// Stand-in for the Google Mobile Ads AppOpenAd. Ads never load here: load(..) answers the
// callback's onAdFailedToLoad on the main thread, so no app-open ad is ever shown.
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f3.e_2;
import f3.i_2;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, e_2 request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(i_2.noFill()));
    }

    public abstract void show(Activity activity);

    public abstract static class LoadCallback {
        public void onAdFailedToLoad(i_2 error) {
        }

        public void onAdLoaded(Object ad) {
        }
    }
}
