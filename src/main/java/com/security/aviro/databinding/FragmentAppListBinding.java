/*
 * Inflates fragment_app_list without attaching it and wraps its root, progress indicator and
 * RecyclerView; inflate finds the two children by id, and the constructor casts all three to their
 * widget types.
 */
package com.security.aviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.security.aviro.R;

/**
 * View binding of fragment_app_list, the list page shared by both Manage apps tabs: the root
 * RelativeLayout, its CircularProgressIndicator and its RecyclerView.
 */
public final class FragmentAppListBinding {
    public final RelativeLayout root;
    public final CircularProgressIndicator progressCircular;
    public final RecyclerView appList;

    /**
     * Takes plain Views so inflate can pass findViewById results as they are; a view of another
     * type throws ClassCastException here, while a missing one is stored as null.
     */
    public FragmentAppListBinding(View root, View progress, View list) {
        this.root = (RelativeLayout) root;
        this.progressCircular = (CircularProgressIndicator) progress;
        this.appList = (RecyclerView) list;
    }

    public static FragmentAppListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_app_list, container, false);
        return new FragmentAppListBinding(root, root.findViewById(R.id.progress_circular), root.findViewById(R.id.app_list));
    }
}
