/*
 * Holds the lock-screen views: a PIN field, ten digit keys, backspace and exit icons, the locked
 * app's icon and name, and a native ad block. It only stores the references its constructor is
 * given, so whatever builds it must find and cast every view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.poovam.pinedittextfield.SquarePinField;

/** View binding of actvity_lock_screen, the PIN pad shown over a locked app; lockScreenLayout is the root. */
public final class ActivityLockScreenBinding {
    public final ConstraintLayout root, lockScreenLayout;
    public final ImageView adAppIcon, appIcon, backspace, exit;
    public final MaterialTextView adDescription, adHeadline;
    /**
     * The ten digit keys are TextViews named after the digit they show.
     */
    public final TextView appName, eight, five, four, nine, one, seven, six, three, two, zero;
    public final View divider;
    public final MaterialButton materialButton;
    public final MediaView mediaView;
    /**
     * nativeAdView, mediaView, adHeadline, adDescription and adAppIcon form the ad block; the ads
     * SDK's NativeAdView needs its asset views registered with it before it can show an ad.
     */
    public final NativeAdView nativeAdView;
    /**
     * WrongPinResetTask clears this field's text and background colour through this reference
     * after a wrong PIN.
     */
    public final SquarePinField passwordView;

    /**
     * Parameters come in near-alphabetical order rather than field order, with lockScreenLayout
     * between one and passwordView; many share the TextView type, so a swapped position still
     * compiles but binds the wrong key.
     */
    public ActivityLockScreenBinding(ConstraintLayout root, ImageView adAppIcon, MaterialTextView adDescription,
                                     MaterialTextView adHeadline, ImageView appIcon, TextView appName,
                                     ImageView backspace, View divider, TextView eight, ImageView exit, TextView five,
                                     TextView four, MaterialButton materialButton, MediaView mediaView,
                                     NativeAdView nativeAdView, TextView nine, TextView one,
                                     ConstraintLayout lockScreenLayout, SquarePinField passwordView, TextView seven,
                                     TextView six, TextView three, TextView two, TextView zero) {
        this.root = root;
        this.adAppIcon = adAppIcon;
        this.adDescription = adDescription;
        this.adHeadline = adHeadline;
        this.appIcon = appIcon;
        this.appName = appName;
        this.backspace = backspace;
        this.divider = divider;
        this.eight = eight;
        this.exit = exit;
        this.five = five;
        this.four = four;
        this.materialButton = materialButton;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.nine = nine;
        this.one = one;
        this.lockScreenLayout = lockScreenLayout;
        this.passwordView = passwordView;
        this.seven = seven;
        this.six = six;
        this.three = three;
        this.two = two;
        this.zero = zero;
    }
}
