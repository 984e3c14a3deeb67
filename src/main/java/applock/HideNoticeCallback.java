package applock;

import com.security.aviro.App_lock.App_lock_activity;

import ads.AdLoadError;

public final class HideNoticeCallback extends ads.AdCallback {
    public final App_lock_activity activity;

    public HideNoticeCallback(App_lock_activity app_lock_activity) {
        this.activity = app_lock_activity;
    }

    @Override
    public final void onNoticeDismissed(AdLoadError adLoadError) {
        // Hides the notice (8 is View.GONE) whatever error is passed.
        this.activity.binding.noticeView.setVisibility(8);
    }
}
