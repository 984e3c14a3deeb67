package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.security.aviro.R;

/**
 * View binding of fragment_app_list, the list page shared by both Manage apps tabs: p the root
 * RelativeLayout, q its CircularProgressIndicator, r its RecyclerView.
 */
public final class zd1 {
    public final Object p, q, r;

    public zd1(View root, View progress, View list) {
        this.p = root;
        this.q = progress;
        this.r = list;
    }

    public static zd1 a(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_app_list, container, false);
        return new zd1(root, root.findViewById(R.id.progress_circular), root.findViewById(R.id.app_list));
    }
}
