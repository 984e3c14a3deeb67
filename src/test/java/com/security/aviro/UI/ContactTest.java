/*
 * Robolectric tests for fragment_contect, reached from the settings screen's report_a_bug and
 * feedback entries. The Before hook opens settings through Home's toolbar menu; open() clicks an
 * entry, idles and checks that navigation reached the contact screen. send() fills in the issue
 * text, presses set_now and returns the intent the fragment started, or null when it started none.
 * An image is added by answering the ACTION_GET_CONTENT request through the host activity's
 * shadow, and removed again through a confirmation dialog.
 */
package com.security.aviro.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The contact screen, opened from the settings screen's support entries. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    private Host_Activity host;

    @Before
    public void setUp() {
        host = HostTestSupport.open();
        ((MaterialToolbar) host.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(R.id.settings_menu, 0);
        HostTestSupport.idle();
    }

    private fragment_contect open(String entry) {
        // The settings list sits in settings_container as a child of the current screen, so its
        // entries are found by key.
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) HostTestSupport.screen(host)
                .getChildFragmentManager().findFragmentById(R.id.settings_container);
        settings.findPreference(entry).performClick();
        HostTestSupport.idle();
        assertEquals(R.id.fragment_contect, HostTestSupport.destination(host));
        return (fragment_contect) HostTestSupport.screen(host);
    }

    private static View view(fragment_contect contact, int id) {
        return contact.requireView().findViewById(id);
    }

    private static Intent send(fragment_contect contact, String text) {
        ((TextView) view(contact, R.id.issue_edit_text)).setText(text);
        view(contact, R.id.set_now).performClick();
        return shadowOf(contact.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void aBugReportAsksForItsTextAndOffersAnImage() {
        fragment_contect contact = open("report_a_bug");

        assertEquals("Report a bug", ((MaterialToolbar) view(contact, R.id.toolbar)).getTitle().toString());
        assertEquals("Describe the issue you've encountered", ((TextView) view(contact, R.id.issue_edit_text)).getHint().toString());
        // The text field gets focus as soon as the bug report screen opens.
        assertTrue(view(contact, R.id.issue_edit_text).hasFocus());
        assertEquals(View.VISIBLE, view(contact, R.id.add_image).getVisibility());
        assertEquals(View.GONE, view(contact, R.id.added_image).getVisibility());
    }

    @Test
    public void anEmptyReportOnlyToasts() {
        fragment_contect contact = open("feedback");

        // An empty text starts no intent and only shows a toast.
        assertNull(send(contact, ""));
        assertEquals("Can't Send Empty Report", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBugReportWithAnImageMailsTextDetailsAndImage() {
        fragment_contect contact = open("report_a_bug");
        Uri image = Uri.parse("content://media/external/images/media/7");

        view(contact, R.id.add_image).performClick();
        // The fragment's request is recorded on the host activity, so the pick intent is read from
        // there.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult delivers RESULT_OK with the image as data back through the host; the idle
        // lets the fragment swap add_image for added_image.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        HostTestSupport.idle();
        assertEquals(View.GONE, view(contact, R.id.add_image).getVisibility());
        assertEquals(View.VISIBLE, view(contact, R.id.added_image).getVisibility());

        Intent mail = send(contact, "The scan stops at 40%");

        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        // The recipient, subject and body are fixed values the screen builds.
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Bug | Aviro", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body opens with the device details block and ends with the "BUG :- " label, a
        // newline and the typed text.
        assertTrue(body.startsWith("DEVICE DETAILS"));
        assertTrue(body.endsWith("BUG :- \nThe scan stops at 40%"));
        // The picked URI is attached unchanged as the stream extra.
        assertEquals(image, mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theAddedImageCanBeRemovedAgain() {
        fragment_contect contact = open("report_a_bug");
        view(contact, R.id.add_image).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        HostTestSupport.idle();

        view(contact, R.id.added_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostTestSupport.idle();

        assertNull(contact.imageUri);
        assertEquals(View.VISIBLE, view(contact, R.id.add_image).getVisibility());
        assertEquals(View.GONE, view(contact, R.id.added_image).getVisibility());
        // With the image removed, the sent mail carries no stream extra.
        assertNull(send(contact, "no image now").getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
