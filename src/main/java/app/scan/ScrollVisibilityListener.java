package app.scan;

import android.graphics.Rect;
import android.view.View;

import app.util.AppUtils;

import com.security.aviro.R;
import com.security.aviro.Security_scan.Scan_details;

/**
 * Loads Scan_details' third native ad once its slot scrolls into view.
 */
public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final Scan_details fragment;

    public ScrollVisibilityListener(Scan_details fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Scan_details details = fragment;
        View slot = v.findViewById(R.id.home_native_ad_3);
        if (details.isActive && slot.getLocalVisibleRect(new Rect())) {
            details.isActive = false;
            details.thirdAnimator = AppUtils.loadNativeAd(details.binding.homeNativeAd3, details.requireContext());
        }
    }
}
