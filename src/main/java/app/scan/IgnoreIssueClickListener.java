/*
 * Ignores one settings issue when its button is tapped. It appends the row's displayed text to the
 * comma-joined "ignored_issues_list" preference and removes that issue from the adapter. It then
 * refreshes the list and notifies the adapter's callback so the threat state can be recomputed.
 */
package app.scan;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public final class IgnoreIssueClickListener implements View.OnClickListener {
    public final SettingsIssuesAdapter adapter;
    public final SettingsIssuesAdapter.IssueViewHolder holder;
    public final int position;

    public IgnoreIssueClickListener(SettingsIssuesAdapter adapter, SettingsIssuesAdapter.IssueViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // adapter.prefs is assigned in onBindViewHolder, so it is set by the time a bound row's
        // button can be clicked.
        String oldIgnoredIssues = adapter.prefs.getString("ignored_issues_list", "");
        ArrayList<String> ignoredIssues = new ArrayList<>(Arrays.asList(oldIgnoredIssues.split(",")));
        ignoredIssues.add(((TextView) holder.binding.issueText).getText() + "");
        String _ignoredIssues = TextUtils.join(",", ignoredIssues).replaceFirst("^,", "");
        adapter.prefs.edit().putString("ignored_issues_list", _ignoredIssues).apply();
        // Removal is by value, so the first string equal to the one at the captured position is
        // removed. The position is fixed when the row was bound.
        adapter.issues.remove(adapter.issues.get(position));
        adapter.notifyDataSetChanged();
        // The callback is only reached after the preference is saved and the row is gone.
        adapter.listener.onThreatsUpdated();
    }
}
