/*
 * RecyclerView adapter over a list of issue strings. Each bound row shows its text and a tagged
 * ignore button. The button gets a new IgnoreIssueClickListener holding this adapter, the holder
 * and the row position. That listener updates preferences, removes the string from issues,
 * refreshes this adapter and calls the callback, so this list and the listener stay in step
 * through the shared fields.
 */
package app.scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IssueItemBinding;
import app.util.ThreatCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

/**
 * Shows one card for each settings issue, with a button that ignores it.
 */
public final class SettingsIssuesAdapter extends RecyclerView.Adapter<SettingsIssuesAdapter.IssueViewHolder> {
    /**
     * The caller's list is kept, not copied. Removals made by the ignore listener change the
     * caller's list too.
     */
    public final ArrayList<String> issues;
    /**
     * Called by IgnoreIssueClickListener after an issue has been removed.
     */
    public final ThreatCallback listener;
    /**
     * Set on each bind. The ignore listener reads it, so it is null until a row has been bound.
     */
    public SharedPreferences prefs;

    public static final class IssueViewHolder extends RecyclerView.ViewHolder {
        public final IssueItemBinding binding;

        public IssueViewHolder(IssueItemBinding binding) {
            super((MaterialCardView) binding.card);
            this.binding = binding;
        }
    }

    public SettingsIssuesAdapter(ArrayList<String> issues, ThreatCallback listener) {
        this.issues = issues;
        this.listener = listener;
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new IssueViewHolder(IssueItemBinding.inflate(inflater, parent));
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, final int position) {
        // Preferences are looked up from the card's context on each bind, and the last result is
        // kept in the field.
        SharedPreferences prefs = ((MaterialCardView) holder.binding.card).getContext().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
        this.prefs = prefs;

        ((TextView) holder.binding.issueText).setText(issues.get(position));
        // Content descriptions are set only for positions 0 to 3, as ignore_1 to ignore_4
        // (position + 1). A recycled holder bound at position 4 or later keeps whatever
        // description it had before.
        switch(position) {
            case 1 -> { ((MaterialButton) holder.binding.ignoreButton).setContentDescription("ignore_2"); }
            case 2 -> { ((MaterialButton) holder.binding.ignoreButton).setContentDescription("ignore_3"); }
            case 3 -> { ((MaterialButton) holder.binding.ignoreButton).setContentDescription("ignore_4"); }
            case 0 -> { ((MaterialButton) holder.binding.ignoreButton).setContentDescription("ignore_1"); }
        }

        ((MaterialButton) holder.binding.ignoreButton).setOnClickListener(new IgnoreIssueClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }
}
