/*
 * Loads a banner ad for a request and reports through the given callback. After calling
 * tj.a(context), it checks two flags, cl.j.e() and the AdsConfig value for tj.K8. When both are
 * true, the load is wrapped in a BannerLoadTask and passed to the h20.b executor. Otherwise the
 * same yw load runs directly in the caller.
 */
package app.ads.banner;

import android.content.Context;

import androidx.fragment.app.z_2;

import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.h20;
import com.google.android.gms.internal.ads.tj;
import com.google.android.gms.internal.ads.yw;

import f3.AdRequest;
import f3.AdSize;

import m3.AdDelegate;
import m3.AdsConfig;

public final class AdLoader {
    public final AdDelegate listener;

    public static void loadBanner(final Context context, final AdRequest adRequest, final z_2 callback) {
        AdSize adSize = AdSize.BANNER;
        tj.a(context);
        // The executor path is taken only when both flags are true; if either is false, control
        // falls through to the direct load below.
        if (((Boolean) cl.j.e()).booleanValue()) {
            if (((Boolean) AdsConfig.INSTANCE.flags.getValue(tj.K8)).booleanValue()) {
                // Returns right after handing the task over, so the callback may run after
                // loadBanner has returned.
                h20.b.execute(new BannerLoadTask(context, adRequest, callback));
                return;
            }
        }
        // This path reads adRequest.requestData without a null check, so adRequest must be
        // non-null here.
        new yw(context, adSize, adRequest.requestData).a(callback);
    }

    public AdLoader(AdDelegate listener) {
        this.listener = listener;
    }
}
