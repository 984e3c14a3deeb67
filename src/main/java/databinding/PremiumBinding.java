/*
 * Holds the premium screen's views as passed to the constructor: a ConstraintLayout root, the
 * toolbar, the choose-plan button, a ProgressBar and a text view. Field names follow the layout
 * ids, and each field is set once and never changes.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of fragment_premium. */
public final class PremiumBinding {
    public final ConstraintLayout root;
    public final MaterialButton choosePlan;
    public final ProgressBar circularBatteryProgressbar;
    public final MaterialTextView materialTextView17;
    public final MaterialToolbar toolbar;

    public PremiumBinding(ConstraintLayout root, MaterialButton choosePlan, ProgressBar circularBatteryProgressbar,
                          MaterialTextView materialTextView17, MaterialToolbar toolbar) {
        this.root = root;
        this.choosePlan = choosePlan;
        this.circularBatteryProgressbar = circularBatteryProgressbar;
        this.materialTextView17 = materialTextView17;
        this.toolbar = toolbar;
    }
}
