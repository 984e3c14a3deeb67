package com.security.aviro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.security.aviro.Activity.Host_Activity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.function.Supplier;

/** Host_Activity on Home with all-files access (the manage-apps and safe-folder tests), and waiting on it. */
public final class HostScreens {
    private HostScreens() {
    }

    public static Host_Activity open() {
        Application app = RuntimeEnvironment.getApplication();
        // Environment.isExternalStorageManager() reads the first external storage volume.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        app.getSharedPreferences("com.security.aviro_preferences", 0).edit()
                .putBoolean("first_start", false).putBoolean("is_rated", true).commit();
        Host_Activity host = Robolectric.buildActivity(Host_Activity.class).setup().get();
        idle();
        return host;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until value gives non-null (work handed over from a background thread). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    public static Fragment screen(Host_Activity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment_layout)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static int destination(Host_Activity host) {
        return NavHostFragment.findNavController(host.getSupportFragmentManager().findFragmentById(R.id.fragment_layout))
                .getCurrentDestination().getId();
    }
}
