/*
 * Holds the realtime protection screen's views as passed in: the toolbar, the toggle button, the
 * RippleBackground for the ON state, the OFF-state hint text and notice, and two plain views.
 * Nothing is looked up or checked here.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.security.aviro.Usage.RippleBackground;

/**
 * View binding of fragment_realtime: materialTextView3 and constraintLayout3 are the OFF-state
 * hint and notice, ripple the ON state.
 */
public final class RealtimeProtectionBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout constraintLayout3;
    public final MaterialTextView materialTextView3;
    public final MaterialToolbar materialToolbar;
    public final MaterialButton realtimeButton;
    /**
     * RippleBackground adds its circles on the first startRipple and ignores later calls, so
     * switching to ON repeatedly leaves one set of ripples.
     */
    public final RippleBackground ripple;
    public final View view;
    public final View view2;

    public RealtimeProtectionBinding(ConstraintLayout root, ConstraintLayout constraintLayout3,
                                     MaterialTextView materialTextView3, MaterialToolbar materialToolbar,
                                     MaterialButton realtimeButton, RippleBackground ripple, View view, View view2) {
        this.root = root;
        this.constraintLayout3 = constraintLayout3;
        this.materialTextView3 = materialTextView3;
        this.materialToolbar = materialToolbar;
        this.realtimeButton = realtimeButton;
        this.ripple = ripple;
        this.view = view;
        this.view2 = view2;
    }
}
