package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.futured.donut.DonutProgressView;

import com.google.android.gms.internal.ads.tb;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of fragment_home, built by Home.onCreateView once every view is found. */
public final class FragmentHomeBinding {
    public final CoordinatorLayout rootView;
    public final MaterialToolbar actionBar;
    public final MaterialCardView appLock, clearClipboard, manageApps, materialCardView8, realtimeSecurity, removeAds, safeFolder;
    public final DonutProgressView donutView;
    public final MaterialButton enableButton, enableButton2, enableButton3, scanNow;
    public final tb homeNativeAd1, homeNativeAd2;
    public final MaterialTextView materialTextView21, materialTextView22, scanTotalPercentage;
    public final NestedScrollView outerScroll;

    public FragmentHomeBinding(CoordinatorLayout rootView, MaterialToolbar actionBar, MaterialCardView appLock,
                              MaterialCardView clearClipboard, DonutProgressView donutView, MaterialButton enableButton,
                              MaterialButton enableButton2, MaterialButton enableButton3, tb homeNativeAd1,
                              tb homeNativeAd2, MaterialCardView manageApps, MaterialCardView materialCardView8,
                              MaterialTextView materialTextView21, MaterialTextView materialTextView22,
                              NestedScrollView outerScroll, MaterialCardView realtimeSecurity, MaterialCardView removeAds,
                              MaterialCardView safeFolder, MaterialButton scanNow, MaterialTextView scanTotalPercentage) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.appLock = appLock;
        this.clearClipboard = clearClipboard;
        this.donutView = donutView;
        this.enableButton = enableButton;
        this.enableButton2 = enableButton2;
        this.enableButton3 = enableButton3;
        this.homeNativeAd1 = homeNativeAd1;
        this.homeNativeAd2 = homeNativeAd2;
        this.manageApps = manageApps;
        this.materialCardView8 = materialCardView8;
        this.materialTextView21 = materialTextView21;
        this.materialTextView22 = materialTextView22;
        this.outerScroll = outerScroll;
        this.realtimeSecurity = realtimeSecurity;
        this.removeAds = removeAds;
        this.safeFolder = safeFolder;
        this.scanNow = scanNow;
        this.scanTotalPercentage = scanTotalPercentage;
    }
}
