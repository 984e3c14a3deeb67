/*
 * Handles a finished native ad load by writing the loaded object into element 0 of the array
 * shared with the caller, then making the binding's root view visible.
 */
package app.scheduling;

import android.view.View;

import com.google.android.gms.internal.ads.bw;
import com.google.android.gms.internal.ads.tb;

/**
 * AppUtils.loadNativeAd's loaded listener: keeps the ad in the caller's one-element slot and shows
 * the ad's slot view.
 */
public final class NativeAdLoadedListener implements t3.b_2.c_2 {
    public final t3.b_2[] slot;
    public final tb binding;

    public NativeAdLoadedListener(t3.b_2[] slot, tb binding) {
        this.slot = slot;
        this.binding = binding;
    }

    @Override
    public final void a(bw nativeAd) {
        // The array must have at least one element; each later load overwrites element 0.
        slot[0] = nativeAd;
        binding.a.setVisibility(View.VISIBLE);
    }
}
