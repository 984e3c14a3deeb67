/*
 * Subclass of c_2 whose b override sets the activity's nativeAdView to GONE and ignores its
 * argument.
 */
package applock;

import android.view.View;

import com.security.aviro.App_lock.App_lock_activity;

import f3.i_2;

public final class HideNoticeCallback extends f3.c_2 {
    public final App_lock_activity activity;

    public HideNoticeCallback(App_lock_activity app_lock_activity) {
        this.activity = app_lock_activity;
    }

    @Override
    public final void b(i_2 adLoadError) {
        // Hides the notice whatever error is passed.
        this.activity.binding.nativeAdView.setVisibility(View.GONE);
    }
}
