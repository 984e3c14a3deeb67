// Stand-in for the Google Mobile Ads banner AdView: no ad loads here, so it stays empty (no size).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f3.e_2;

public final class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: there is no ad service, so nothing is added. */
    public final void a(e_2 request) {
    }
}
