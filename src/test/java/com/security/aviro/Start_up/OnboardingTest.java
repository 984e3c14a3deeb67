/*
 * Robolectric tests for the onboarding flow of On_boarding_activity. Each test resets the stored
 * flags and builds a fully resumed activity; page() idles and reads the primary navigation
 * fragment of the nav host in onboarding_host to tell which page is showing. Next on the first
 * page asks about notifications through a dialog unless the permission is already granted.
 * Robolectric records the permission request but never answers it, so answerNotificationRequest
 * sends the result back itself through onRequestPermissionsResult.
 */
package com.security.aviro.Start_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private On_boarding_activity activity;

    @Before
    public void setUp() {
        HostTestSupport.resetFlags();
        activity = Robolectric.buildActivity(On_boarding_activity.class).setup().get();
    }

    private Fragment page() {
        HostTestSupport.idle();
        // The primary navigation fragment of the host's child manager is the page currently on
        // screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private AlertDialog nextAsksForNotifications() {
        activity.findViewById(R.id.next_button).performClick();
        // The notification question is the newest dialog right after Next is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void continueEndsTheFirstRunAndOpensHost() {
        assertTrue(page() instanceof Storage_permission_fragment);
        // The negative answer skips the permission request and still moves to the second page.
        nextAsksForNotifications().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(page() instanceof On_boarding_2);

        activity.findViewById(R.id.continue_button).performClick();
        // The defaults are the opposite of the expected values, so a missing key fails both
        // checks.
        assertFalse(HostTestSupport.prefs().getBoolean("first_start", true));
        assertNotNull(HostTestSupport.prefs().getString("user_unique_id", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Host_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private void answerNotificationRequest(int result) {
        nextAsksForNotifications().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostTestSupport.idle();
        // The shadow keeps the last request; its code and permissions are passed back with one
        // result for the one permission asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }

    @Test
    public void refusedNotificationsStayOnTheFirstPage() {
        // Called first to idle, so the first page is attached before Next is clicked.
        page();
        answerNotificationRequest(PackageManager.PERMISSION_DENIED);
        assertTrue(page() instanceof Storage_permission_fragment);
        // A refusal leaves the first page in place and shows the denial toast.
        assertEquals("PERMISSION DENIED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allowedNotificationsGoOn() {
        page();
        answerNotificationRequest(PackageManager.PERMISSION_GRANTED);
        assertTrue(page() instanceof On_boarding_2);
    }

    @Test
    public void grantedNotificationsGoStraightOn() {
        // With the permission already granted, Next moves on without any dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        page();
        activity.findViewById(R.id.next_button).performClick();
        assertTrue(page() instanceof On_boarding_2);
    }
}
