/*
 * Runs Storage_persission_activity on its own, with onboarding marked done and storage access
 * withheld through HostTestSupport. In the grant path, the button must open the all-files settings
 * page for this package. After storage access is switched on, a pause and resume must start
 * Host_Activity and finish the screen. In the refusal path, a denied result for the write
 * permission must show a toast and leave the screen where it is.
 */
package com.security.aviro.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The storage-permission gate: it asks for all-files access and goes on to Host_Activity once granted. */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {
    @Before
    public void setUp() {
        HostTestSupport.resetFlags();
        HostTestSupport.onboarded();
        HostTestSupport.storage(false);
    }

    @Test
    public void theButtonOpensAllFilesAccessAndTheScreenGoesOnOnceGranted() {
        ActivityController<Storage_persission_activity> controller =
                Robolectric.buildActivity(Storage_persission_activity.class).setup();
        Storage_persission_activity screen = controller.get();

        screen.findViewById(R.id.grant_permission).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // package: followed by the application id is how the settings action picks out one app.
        assertEquals("package:com.security.aviro", settings.getDataString());

        HostTestSupport.storage(true);
        // Nothing tells the screen that the setting changed, so it has to notice the grant when it
        // resumes.
        controller.pause().resume();

        assertEquals(Host_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusalKeepsTheScreen() {
        ActivityController<Storage_persission_activity> controller =
                Robolectric.buildActivity(Storage_persission_activity.class).setup();
        Storage_persission_activity screen = controller.get();

        screen.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(screen).getNextStartedActivity(); // the system's permission prompt
        // No prompt answers under Robolectric, so the result callback is called directly with the
        // request code Robolectric recorded for the request.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        controller.pause().resume();

        assertEquals("PERMISSION DENIED", ShadowToast.getTextOfLatestToast());
        // Null means nothing was started beyond the consumed prompt, so the refusal led neither to
        // Host_Activity nor to settings.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
