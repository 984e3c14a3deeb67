/*
 * Shows the ignored-issues list, which is kept in shared preferences as one comma-separated
 * string. onCreateView inflates the binding and opens the preferences. onViewCreated then reads
 * and splits the string, drops entries that are absolute paths to files that no longer exist, and
 * saves the pruned list back. It then shows either the empty state or the inner adapter. The
 * adapter is given the same ArrayList instance as the ignoredIssues field, so both see the same
 * entries.
 */
package com.security.aviro.UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.IgnoredIssueRemoveListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.R;

import databinding.IgnoredIssuesBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.IssueItemBinding;

public class Ignored_issues extends Fragment {
    public IgnoredIssuesBinding binding;
    public ArrayList<String> ignoredIssues;
    public SharedPreferences prefs;
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = IgnoredIssuesBinding.inflate(inflater,container);

        Host_Activity hostActivity = (Host_Activity) requireActivity();

        // The preferences are opened here because onViewCreated reads them straight away, and
        // onCreateView always runs before it.
        prefs = requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
        return binding.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed the binding is cleared, so any later use of it throws
        // NullPointerException until onCreateView runs again.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        // Retrieve the saved ignored issues list from SharedPreferences
        String ignoredIssuesString = prefs.getString("ignored_issues_list", "");

        // Convert the string to an ArrayList
        ignoredIssues = new ArrayList<>(Arrays.asList(ignoredIssuesString.split(",")));

        // Entries to drop are collected first and removed in a second loop, because removing
        // inside the for-each loop would throw ConcurrentModificationException.
        ArrayList<String> nonFileItems = new ArrayList<>();

        // Splitting an empty string gives [""], not an empty list, so a first element of "" means
        // nothing was ever stored. The split also drops trailing empties: "a," gives ["a"], while
        // ",a" gives ["", "a"].
        if (ignoredIssues.get(0).equals("")) {

            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setImageResource(R.drawable.ic_twotone_visibility_off_24);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyMessage.setText("No issues found");
            binding.emptyMessage.setVisibility(View.VISIBLE);
        } else {

            for (String item : ignoredIssues) {
                File file = new File(item);
                // Only entries that are both absolute and missing are dropped. A relative string
                // such as "abc" is kept even if no such file exists, and "" is kept because it is
                // not absolute.
                if (!file.exists() && file.isAbsolute()) {

                    nonFileItems.add(item);
                }
            }
            for (String item : nonFileItems) {
                // remove(Object) takes out the first equal entry on each call, so a value stored
                // twice is listed twice here and removed twice.
                ignoredIssues.remove(item);
            }

            // Join the modified list back into a comma-separated string
            String modifiedIgnoredIssuesString = TextUtils.join(",", ignoredIssues);
            // Remove a leading comma
            modifiedIgnoredIssuesString = modifiedIgnoredIssuesString.replaceFirst("^,", "");

            prefs.edit().putString("ignored_issues_list", modifiedIgnoredIssuesString).apply();

            if (!ignoredIssues.isEmpty()) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                binding.emptyMessage.setVisibility(View.GONE);
                IgnoredIssueAdapter adapter = new IgnoredIssueAdapter(ignoredIssues);
                binding.recyclerView.setAdapter(adapter);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                showEmptyState();
            }
        }
        // This does something only when the list is empty. In the first branch the list still
        // holds "", so it changes nothing there.
        showEmptyState();

    }

    public final void showEmptyState() {
        // Update UI to show the "No issues found" state
        if (ignoredIssues.isEmpty()) {
            binding.emptyView.setImageResource(R.drawable.ic_twotone_visibility_off_24);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyMessage.setText("No issues found");
            binding.emptyMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders each stored entry as a card with a Remove button. items is the fragment's own list,
     * not a copy.
     */
    public final class IgnoredIssueAdapter extends RecyclerView.Adapter<IgnoredIssueAdapter.IssueViewHolder> {

        public final ArrayList<String> items;
        public final Ignored_issues screen = Ignored_issues.this;

        public IgnoredIssueAdapter(ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @NonNull
        @Override
        public final IssueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new IssueViewHolder(IssueItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }

        /**
         * The displayed text has the "/storage/emulated/0/" prefix stripped, so
         * "/storage/emulated/0/Download/a.apk" shows as "Download/a.apk", while the stored value
         * stays unchanged. The listener receives this adapter and the position captured when the
         * row was bound.
         */
        @Override
        public final void onBindViewHolder(@NonNull IssueViewHolder holder, int position) {
            ((MaterialButton) holder.binding.ignoreButton).setText("Remove");
            ((TextView) holder.binding.issueText).setText(items.get(position).replace("/storage/emulated/0/", ""));
            ((MaterialButton) holder.binding.ignoreButton).setOnClickListener(new IgnoredIssueRemoveListener(this, position));
        }


        public final class IssueViewHolder extends RecyclerView.ViewHolder {

            public final IssueItemBinding binding;

            public IssueViewHolder(@NonNull IssueItemBinding binding) {
                // The card is passed up as the holder's item view.
                super((MaterialCardView) binding.card);
                this.binding = binding;
            }
        }

    }



}
