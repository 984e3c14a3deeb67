/*
 * Checks where Launcher_activity sends the user, and whether it starts the scanning service,
 * depending on storage access and on whether onboarding is done. Each test begins from
 * HostTestSupport.resetFlags, sets the conditions, runs the launcher through full setup and reads
 * the next started activity. launch() also asserts that the launcher finishes itself.
 */
package com.security.aviro.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.security.aviro.HostTestSupport;
import com.security.aviro.Security_scan.MalwareScannerService;
import com.security.aviro.Start_up.On_boarding_activity;
import com.security.aviro.UI.Storage_persission_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Before
    public void setUp() {
        HostTestSupport.resetFlags();
    }

    /**
     * Returns the class name of the activity the launcher started next.
     */
    private String launch() {
        Launcher_activity launcher = Robolectric.buildActivity(Launcher_activity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensOnboarding() {
        HostTestSupport.storage(true);
        assertEquals(On_boarding_activity.class.getName(), launch());
        // On first run the launcher starts no service before onboarding.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void withoutStorageAccessOpensThePermissionScreen() {
        // Onboarding is done but storage is denied, so the permission screen comes before the
        // host.
        HostTestSupport.storage(false);
        HostTestSupport.onboarded();
        assertEquals(Storage_persission_activity.class.getName(), launch());
    }

    @Test
    public void withStorageAccessOpensHostAndTheScanService() {
        HostTestSupport.storage(true);
        HostTestSupport.onboarded();
        // Built directly instead of through launch() so the started service can also be read.
        Launcher_activity launcher = Robolectric.buildActivity(Launcher_activity.class).setup().get();
        assertEquals(Host_Activity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MalwareScannerService.class.getName(),
                shadowOf(launcher.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
