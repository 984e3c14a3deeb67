/*
 * Builds the notifications screen in onViewCreated: it counts saved threats from a comma-separated
 * preference, wires the two entries that navigate away, then loads the ignored list and the
 * current issues, in that order. prefs is assigned in onCreateView, which runs first.
 * loadIgnoredIssues and populateIssues reach views through requireView, so they may run only while
 * the view exists; the issues adapter gets CallbackAdapter(0, this) to call back into this
 * fragment.
 */
package com.security.aviro.Security_scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.RecyclerView;

import app.crash.CallbackAdapter;
import app.scan.SettingsIssuesAdapter;
import app.scan.SystemSettingsChecker;
import app.ui.handlers.ActionClickListener;
import app.util.AppUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Notifications: the saved threats (opening the threat list), the current settings issues, each
 * with Ignore, and the count of ignored entries (opening Ignored_issues).
 */
public class Fragment_notification extends Fragment {
    public static final int defaultThreshold = 0;
    public SharedPreferences prefs;
    public ArrayList<String> ignoredIssues;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.bindToolbarNavigation((MaterialToolbar) view.findViewById(R.id.toolbar), view);
        String saved = prefs.getString("saved_virus_list", "");
        // An empty string counts as 0 because "".split(",") yields one empty element. Otherwise
        // "a,b,c" counts 3, and a trailing comma adds nothing: "a,b," also counts 2.
        int threats = saved.isEmpty() ? 0 : saved.split(",").length;
        ((TextView) view.findViewById(R.id.threats_text)).setText(threats + " Threats");
        view.findViewById(R.id.view_threats).setOnClickListener(new ActionClickListener(2, this));
        // The ignored-issues destination is reached through AppUtils.setHostGraph with the
        // activity, built at click time.
        view.findViewById(R.id.view_ignored).setOnClickListener(v -> AppUtils.setHostGraph(
                new ActionOnlyNavDirections(R.id.action_fragment_notification_to_ignored_issues), requireActivity()));
        loadIgnoredIssues();
        populateIssues();
    }

    /**
     * Rebuilds ignoredIssues from the stored comma-separated string on every call and rewrites the
     * ignored count.
     */
    public final void loadIgnoredIssues() {
        // Copying into a new ArrayList makes the list resizable; the list from Arrays.asList alone
        // would reject remove.
        ignoredIssues = new ArrayList<>(Arrays.asList(prefs.getString("ignored_issues_list", "").split(",")));
        // remove(Object) drops only the first "" element; for an empty preference the split yields
        // [""], so the list ends empty and the count reads "0 ignored".
        ignoredIssues.remove("");
        ((TextView) requireView().findViewById(R.id.ignored_text)).setText(ignoredIssues.size() + " ignored");
    }

    public final void populateIssues() {
        // Each call fetches a fresh issue list and sets a new adapter, replacing the text and the
        // list together.
        ArrayList<String> issues = SystemSettingsChecker.collectIssues(requireActivity());
        ((TextView) requireView().findViewById(R.id.issues_text)).setText(issues.isEmpty() ? "No issues found" : issues.size() + " issues found");
        ((RecyclerView) requireView().findViewById(R.id.issues_recycler)).setAdapter(new SettingsIssuesAdapter(issues, new CallbackAdapter(0, this)));
    }
}
