package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.R;
import com.security.aviro.Settings.Settings_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Settings "Rate us" (ListenerAdapter as the preference's click listener): the store app, else the web store. */
@RunWith(RobolectricTestRunner.class)
public class ListenerAdapterTest {
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.security.aviro";
    private Application app;
    private Host_Activity activity;

    @Before
    public void openSettings() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.security.aviro_preferences", 0).edit().putBoolean("first_start", false).commit();
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        activity = Robolectric.buildActivity(Host_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialToolbar) activity.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(R.id.settings_menu, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickRateUs() {
        NavHostFragment nav = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        ((Settings_Fragment.SettingsHost) nav.getChildFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().findFragmentById(R.id.settings_container)).findPreference("rate_us").performClick();
    }

    @Test
    public void opensTheStoreApp() {
        clickRateUs();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.security.aviro"), intent.getData());
    }

    @Test
    public void fallsBackToTheWebStoreWithoutAStoreApp() {
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);

        clickRateUs();

        assertEquals(Uri.parse(WEB), shadowOf(activity).getNextStartedActivity().getData());
    }
}
