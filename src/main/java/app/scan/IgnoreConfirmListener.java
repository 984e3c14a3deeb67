/*
 * Carries out a confirmed "ignore" for one threat file. It moves the file's absolute path out of
 * the saved threat list and into the ignored-issues list, and writes both lists back to
 * preferences as comma-joined strings. It then stores the new threat count, removes the file from
 * the adapter's rows and refreshes the list.
 */
package app.scan;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.util.AppUtils;

import com.security.aviro.Security_scan.Threat_list;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public record IgnoreConfirmListener(Threat_list.ThreatAdapter item, File file) implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Threat_list list = item.threatList;

        list.savedThreats.remove(file.getAbsolutePath());
        // The regex strips one leading comma. This matters when the first entry is an empty
        // string.
        String _threats = TextUtils.join(",", list.savedThreats).replaceFirst("^,", "");
        list.prefs.edit().putString("saved_virus_list", _threats).apply();

        String oldIgnoredIssues = list.prefs.getString("ignored_issues_list", "");
        // With nothing stored yet, "".split(",") gives [""]. Adding "/a" makes ["", "/a"], which
        // joins to ",/a", and the replaceFirst on the next lines turns that into "/a".
        ArrayList<String> ignoredIssues = new ArrayList<>(Arrays.asList(oldIgnoredIssues.split(",")));
        ignoredIssues.add(file.getAbsoluteFile() + "");
        String _ignoredIssues = TextUtils.join(",", ignoredIssues).replaceFirst("^,", "");
        list.prefs.edit().putString("ignored_issues_list", _ignoredIssues).apply();
        // The stored count is taken after the removal above, so it matches the list just saved.
        list.prefs.edit().putInt("last_scan_threats", list.savedThreats.size()).apply();

        AppUtils.showSnackbar(list.requireView(), "Threat Ignored");

        // The file is removed from the adapter's rows only after preferences are updated.
        item.files.remove(file);
        item.notifyDataSetChanged();
        list.updateEmptyState();
    }
}
