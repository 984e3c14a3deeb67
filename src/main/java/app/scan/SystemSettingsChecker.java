package app.scan;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the device settings that weaken its security, leaving out those the user has ignored
 * (their texts are stored in ignored_issues_list).
 */
public final class SystemSettingsChecker {

    public static ArrayList<String> collectIssues(FragmentActivity activity) {
        ArrayList<String> issues = new ArrayList<>();
        KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguard != null && !keyguard.isDeviceSecure()) {
            issues.add("Screen lock is not set");
        }
        if (Settings.Global.getInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
            issues.add("Developer options are enabled");
        }
        if (Settings.Global.getInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
            issues.add("USB debugging is enabled");
        }
        SharedPreferences prefs = activity.getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("is_auto_scan", false)) {
            issues.add("Auto scan is not scheduled");
        }
        List<String> ignored = Arrays.asList(prefs.getString("ignored_issues_list", "").split(","));
        issues.removeAll(ignored);
        return issues;
    }
}
