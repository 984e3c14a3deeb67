// Stand-in for the native-templates sample's TemplateView: a frame that keeps its native ad (r)
// and style. No ad loads here, so it keeps the visibility its layout gives it.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class TemplateView extends FrameLayout {
    public t3.b_2 r;
    public q2.a_2 styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(q2.a_2 styles) {
        this.styles = styles;
    }

    /**
     * Only stores the ad, unlike TemplateView, which fills its child views from it.
     */
    public void setNativeAd(t3.b_2 nativeAd) {
        this.r = nativeAd;
    }
}
