/*
 * Runnable that AdLoader hands to its executor so a banner load can run later. It holds the
 * context, request and callback from construction and fixes the size to AdSize.BANNER. On run it
 * builds the same yw as AdLoader's direct path and passes the callback to a().
 */
package app.ads.banner;

import android.content.Context;

import androidx.fragment.app.z_2;

import com.google.android.gms.internal.ads.yw;

import f3.AdRequest;
import f3.AdSize;

public final class BannerLoadTask implements Runnable {
    public final Context context;
    public final AdSize adSize;
    public final AdRequest adRequest;

    public BannerLoadTask(Context context, AdRequest adRequest, z_2 callback) {
        this.context = context;
        this.adSize = AdSize.BANNER;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    public final z_2 callback;

    @Override
    public final void run() {
        AdRequest adRequest = this.adRequest;
        new yw(
                this.context,
                this.adSize,
                adRequest == null ? null : adRequest.requestData
        ).a(this.callback);
    }
}
