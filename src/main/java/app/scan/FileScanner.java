package app.scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;

import app.scheduling.ActionRunnable;
import app.ui.handlers.AppFlags;
import app.util.AppUtils;

import com.security.aviro.R;
import com.security.aviro.Security_scan.MalwareScannerService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Scans files against SignatureDatabase on a background thread. Each root is expanded into its
 * files; APK, zip and jar files are also checked entry by entry. Progress goes to the activity's
 * ScanViewModel; the result is stored in the shared preferences and, with an activity, the app
 * goes on to scan details.
 */
public final class FileScanner {
    /**
     * The one guard for "a scan holds the scanner": callers read it on a new instance and set it
     * before scanFiles; it is cleared when the scan ends or is stopped.
     */
    public static boolean stopped;
    public final FragmentActivity activity;
    public final Context context;
    public final boolean hasUi;
    public final ScanViewModel viewModel;
    /**
     * Label of the app being scanned (package scans); it prefixes the closing message.
     */
    public String appLabel;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FileScanner(FragmentActivity activity, Context context, boolean hasUi) {
        this.activity = activity;
        this.context = context;
        this.hasUi = hasUi;
        viewModel = activity == null ? null : new ViewModelProvider(activity).get(ScanViewModel.class);
    }

    public void loadAppLabel(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            appLabel = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            appLabel = packageName;
        }
    }

    /**
     * Stops the running scan: its result is dropped and the guards are cleared.
     */
    public static void stopScan() {
        ScanServiceUtils.idCounter.incrementAndGet();
        stopped = false;
        AppFlags.scanInProgress = false;
    }

    /**
     * Returns at once; the scan runs on its own thread.
     */
    public void scanFiles(Set<File> roots) {
        final int id = ScanServiceUtils.idCounter.get();
        final Set<File> rootsCopy = new HashSet<>(roots);
        if (viewModel != null) {
            viewModel.filesScanned = 0;
            viewModel.threatsFound = 0;
            viewModel.currentPath = "";
            viewModel.progress.setValue(0);
        }
        new Thread(() -> scan(id, rootsCopy), "FileScanner").start();
    }

    private void scan(int id, Set<File> roots) {
        SignatureDatabase.load(context);
        SharedPreferences prefs = context.getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
        List<String> ignored = Arrays.asList(prefs.getString("ignored_issues_list", "").split(","));

        // One set: the roots of a full scan overlap (/storage holds the external storage).
        Set<File> files = new HashSet<>();
        for (File root : roots) {
            files.addAll(ScanServiceUtils.collectScannableFiles(root));
        }
        ArrayList<String> threats = new ArrayList<>();
        int scanned = 0;
        for (File file : files) {
            if (ScanServiceUtils.idCounter.get() != id) {
                return;
            }
            String path = file.getAbsolutePath();
            if (findThreat(file) != null && !ignored.contains(path)) {
                threats.add(path);
            }
            scanned++;
            if (viewModel != null) {
                viewModel.filesScanned = scanned;
                viewModel.threatsFound = threats.size();
                viewModel.currentPath = path;
                viewModel.progress.postValue(scanned * 100 / files.size());
            }
        }
        int total = files.size();
        handler.post(() -> finish(id, threats, total));
    }

    /**
     * Returns the threat name found in the file or in one of its archive entries, or null.
     */
    public static String findThreat(File file) {
        String threat = null;
        try (InputStream in = new FileInputStream(file)) {
            threat = SignatureDatabase.lookup(in);
        } catch (IOException e) {
            return null;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (threat == null && file.length() <= ScanServiceUtils.maxArchiveBytes
                && (name.endsWith(".apk") || name.endsWith(".zip") || name.endsWith(".jar"))) {
            try (ZipFile zip = new ZipFile(file)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (threat == null && entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (!entry.isDirectory()) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            threat = SignatureDatabase.lookup(in);
                        }
                    }
                }
            } catch (IOException e) {
                // not a readable archive: the file's own hash was checked above
            }
        }
        return threat;
    }

    private void finish(int id, ArrayList<String> threats, int total) {
        if (ScanServiceUtils.idCounter.get() != id) {
            return;
        }
        context.getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE).edit()
                .putString("saved_virus_list", TextUtils.join(",", threats))
                .putInt("last_scan_threats", threats.size())
                .putInt("last_scan_total_files", total)
                .putString("last_scan_time", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()))
                .apply();
        stopped = false;
        AppFlags.scanInProgress = false;
        if (viewModel != null) {
            viewModel.progress.setValue(100);
        }
        String message = (appLabel != null ? appLabel + ": " : "Scan completed: ")
                + (threats.isEmpty() ? "no threats found" : threats.size() + " threats found");
        handler.post(new ActionRunnable(this, 2, message));
        // Background scans report in a notification; a realtime scan only when it found a threat.
        if (!hasUi && !(threats.isEmpty() && "Realtime".equals(AppFlags.scanType))) {
            MalwareScannerService.showNotification(context, 996699, context.getString(R.string.app_name), message);
        }
        // A stopped activity opens scan details itself on its next resume (Host_Activity).
        if (activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppFlags.openScanDetailsOnResume = false;
            AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_global_scan_details), activity);
        }
    }
}
