/*
 * Inflates fragment_custom_scan and resolves its toolbar, scan button and RecyclerView once, in
 * the private constructor, so inflate is the only factory.
 */
package com.security.aviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.security.aviro.R;

/** View binding of fragment_custom_scan. */
public final class FragmentCustomScanBinding {
    private final View root;
    public final MaterialToolbar toolbar;
    public final MaterialButton scanButton;
    public final RecyclerView recyclerViewFragment;

    private FragmentCustomScanBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        scanButton = root.findViewById(R.id.scan_button);
        recyclerViewFragment = root.findViewById(R.id.recycler_view_fragment);
    }

    public static FragmentCustomScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflater returns parent, not the new layout, so root and
        // the three lookups would come from parent instead.
        return new FragmentCustomScanBinding(inflater.inflate(R.layout.fragment_custom_scan, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
