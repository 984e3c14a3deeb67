/*
 * Holds the scan result screen's views as passed to the constructor: counts of files scanned,
 * issues and threats, buttons to view threats and enable features, cards for clipboard, realtime
 * protection, rating, upgrading and removing ads, three ad views and a RecyclerView of settings to
 * change. Nothing is inflated or checked here; each field is the reference given.
 */
package databinding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.tb;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragmen_scan_details.
 */
public final class ScanDetailsBinding {
    /**
     * rootView and scrollView are separate NestedScrollView parameters and may be the same view,
     * the layout root.
     */
    public final NestedScrollView rootView;
    public final MaterialCardView clipboardView;
    public final MaterialTextView detectedText;
    /**
     * enableButton to enableButton4 are numbered, not named, so which setting each one enables is
     * fixed by the layout, not by this class.
     */
    public final MaterialButton enableButton;
    public final MaterialButton enableButton2;
    public final MaterialButton enableButton3;
    public final MaterialButton enableButton4;
    public final tb homeNativeAd1;
    public final tb homeNativeAd2;
    public final tb homeNativeAd3;
    public final MaterialCardView likeUsOnPlayStore;
    public final MaterialTextView noOfFilesScanned;
    public final MaterialTextView noOfIssuesFound;
    public final MaterialTextView noOfThreatDetected;
    public final NestedScrollView scrollView;
    public final MaterialCardView realtimeProtectionCard;
    public final MaterialCardView removeAds;
    public final RecyclerView settingsNeedToChangeRecycler;
    public final MaterialToolbar toolbar;
    public final MaterialTextView upgrade;
    public final MaterialButton viewThreats;

    /**
     * Twenty-one parameters in field order, many sharing a type (five MaterialButtons, four
     * MaterialCardViews, five MaterialTextViews), so a swapped position compiles but binds the
     * wrong view.
     */
    public ScanDetailsBinding(NestedScrollView rootView, MaterialCardView clipboardView, MaterialTextView detectedText,
                              MaterialButton enableButton, MaterialButton enableButton2, MaterialButton enableButton3,
                              MaterialButton enableButton4, tb homeNativeAd1, tb homeNativeAd2, tb homeNativeAd3,
                              MaterialCardView likeUsOnPlayStore, MaterialTextView noOfFilesScanned,
                              MaterialTextView noOfIssuesFound, MaterialTextView noOfThreatDetected,
                              NestedScrollView scrollView, MaterialCardView realtimeProtectionCard,
                              MaterialCardView removeAds, RecyclerView settingsNeedToChangeRecycler,
                              MaterialToolbar toolbar, MaterialTextView upgrade, MaterialButton viewThreats) {
        this.rootView = rootView;
        this.clipboardView = clipboardView;
        this.detectedText = detectedText;
        this.enableButton = enableButton;
        this.enableButton2 = enableButton2;
        this.enableButton3 = enableButton3;
        this.enableButton4 = enableButton4;
        this.homeNativeAd1 = homeNativeAd1;
        this.homeNativeAd2 = homeNativeAd2;
        this.homeNativeAd3 = homeNativeAd3;
        this.likeUsOnPlayStore = likeUsOnPlayStore;
        this.noOfFilesScanned = noOfFilesScanned;
        this.noOfIssuesFound = noOfIssuesFound;
        this.noOfThreatDetected = noOfThreatDetected;
        this.scrollView = scrollView;
        this.realtimeProtectionCard = realtimeProtectionCard;
        this.removeAds = removeAds;
        this.settingsNeedToChangeRecycler = settingsNeedToChangeRecycler;
        this.toolbar = toolbar;
        this.upgrade = upgrade;
        this.viewThreats = viewThreats;
    }
}
