/*
 * Inflates fragment_ignored_issues without attaching it and keeps its toolbar, RecyclerView and
 * the empty-state image and message, which callers show in place of the list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.R;

/**
 * Binding of fragment_ignored_issues, the list screen shared by Threat_list and Ignored_issues.
 */
public final class IgnoredIssuesBinding {
    public final View rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final ImageView emptyView;
    public final TextView emptyMessage;

    public IgnoredIssuesBinding(View rootView, MaterialToolbar toolbar, RecyclerView recyclerView, ImageView emptyView, TextView emptyMessage) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.emptyMessage = emptyMessage;
    }

    public static IgnoredIssuesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_ignored_issues, parent, false);
        // findViewById's generic return type is inferred from each parameter, so a view of the
        // wrong type throws ClassCastException here, while a missing id passes null.
        return new IgnoredIssuesBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.empty_view), root.findViewById(R.id.empty_message));
    }
}
