// Stand-in for the Google Mobile Ads NativeAdView: a frame that records its asset views and ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public View headlineView, iconView, bodyView, callToActionView;
    public MediaView mediaView;
    public t3.b_2 nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /**
     * Only stores the ad, unlike the library's NativeAdView, which also registers it with the
     * asset views for clicks and impressions.
     */
    public void setNativeAd(t3.b_2 ad) {
        nativeAd = ad;
    }
}
