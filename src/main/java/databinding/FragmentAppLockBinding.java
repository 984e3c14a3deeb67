/*
 * Holds the app-lock screen's views as passed to the constructor: the CoordinatorLayout root, the
 * toolbar, a MaterialSwitch and the RecyclerView of apps, all final.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

/** View binding of fragment_app_lock: the master switch and the list of apps. */
public final class FragmentAppLockBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView appsList;
    /**
     * Screen-wide switch, distinct from each row's lockSwitch in RowAppLockBinding.
     */
    public final MaterialSwitch switchMaterial;
    public final MaterialToolbar toolbar;

    public FragmentAppLockBinding(CoordinatorLayout rootView, RecyclerView appsList, MaterialSwitch switchMaterial,
                                  MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appsList = appsList;
        this.switchMaterial = switchMaterial;
        this.toolbar = toolbar;
    }
}
