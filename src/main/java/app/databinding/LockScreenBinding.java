package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.poovam.pinedittextfield.SquarePinField;

/** View binding of fragment_lock_screen: the PIN pad with its native ad block (adView and its parts). */
public final class LockScreenBinding {
    public final ConstraintLayout root;
    public final ImageView icon, backspace, done;
    public final MaterialTextView body, headline;
    public final TextView eight, five, four, nine, one, seven, six, three, two, zero;
    public final MaterialButton callToAction, passwordViewToggle;
    public final MediaView mediaView;
    public final NativeAdView adView;
    public final SquarePinField passwordView;
    public final MaterialToolbar toolbar;

    public LockScreenBinding(ConstraintLayout root, ImageView adAppIcon, MaterialTextView adDescription,
                             MaterialTextView adHeadline, ImageView backspace, ImageView done, TextView eight,
                             TextView five, TextView four, MaterialButton materialButton, MediaView mediaView,
                             NativeAdView nativeAdView, TextView nine, TextView one, SquarePinField passwordView,
                             MaterialButton passwordViewToggle, TextView seven, TextView six, TextView three,
                             MaterialToolbar toolbar, TextView two, TextView zero) {
        this.root = root;
        this.icon = adAppIcon;
        this.body = adDescription;
        this.headline = adHeadline;
        this.backspace = backspace;
        this.done = done;
        this.eight = eight;
        this.five = five;
        this.four = four;
        this.callToAction = materialButton;
        this.mediaView = mediaView;
        this.adView = nativeAdView;
        this.nine = nine;
        this.one = one;
        this.passwordView = passwordView;
        this.passwordViewToggle = passwordViewToggle;
        this.seven = seven;
        this.six = six;
        this.three = three;
        this.toolbar = toolbar;
        this.two = two;
        this.zero = zero;
    }
}
