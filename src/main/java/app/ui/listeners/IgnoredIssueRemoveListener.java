/*
 * Removes one ignored issue when its row's button is tapped, writes the remaining list back to
 * preferences, and refreshes the adapter and the screen's empty state.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.security.aviro.UI.Ignored_issues;

import app.util.AppUtils;

public final class IgnoredIssueRemoveListener implements View.OnClickListener {
    public final Ignored_issues.IgnoredIssueAdapter adapter;
    public final int position;

    public IgnoredIssueRemoveListener(Ignored_issues.IgnoredIssueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Ignored_issues.IgnoredIssueAdapter adapter = this.adapter;
        int i = position;
        Ignored_issues screen = adapter.screen;
        // remove(Object) drops the entry equal to the item at the bound position from the screen's
        // collection.
        screen.ignoredIssues.remove(adapter.items.get(i));
        String output = TextUtils.join(",", screen.ignoredIssues);
        // replaceFirst strips one leading comma; for example, ",a,b", produced by an empty first
        // entry, becomes "a,b".
        screen.prefs.edit().putString("ignored_issues_list", output.replaceFirst("^,", "")).apply();
        AppUtils.showSnackbar(screen.requireView(), "Removed Successfully");
        adapter.notifyDataSetChanged();
        screen.showEmptyState();
    }
}
