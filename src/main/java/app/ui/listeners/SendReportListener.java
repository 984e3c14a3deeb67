/*
 * Sends the contact form's text as an email intent. Empty text is rejected with a toast, the
 * subject and body depend on the report type, an attached image Uri is added when present, and the
 * intent is limited to a single mail app package.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.security.aviro.UI.fragment_contect;

import java.util.Objects;

public final class SendReportListener implements View.OnClickListener {
    public final fragment_contect fragment;
    public final String type;

    public SendReportListener(fragment_contect fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        fragment_contect contact = fragment;
        // The variable named email holds the report text typed into the form, not an address.
        Editable text = ((TextInputEditText) contact.binding.e).getText();
        Objects.requireNonNull(text);
        String email = text.toString();
        if (email.isEmpty()) {
            Toast.makeText(contact.host, "Can't Send Empty Report", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] recepient = {"support@mail.example"};
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.EMAIL", recepient);
        String selectedType = type;
        // type must be non-null, since switching on a null String throws NullPointerException; any
        // other unmatched value sends no subject and the plain text.
        switch (selectedType) {
            case "report_a_bug":
                intent.putExtra("android.intent.extra.SUBJECT", "Bug | Aviro");
                // Only bug reports get device details prefixed (OS release, SDK level, device,
                // model, product and brand), followed by the typed text.
                String details = "DEVICE DETAILS :- \n" + "OS VERSION - " + Build.VERSION.RELEASE + "\n" + "SDK VERSION - " + Build.VERSION.SDK_INT + "\n" + "DEVICE NAME - " + Build.DEVICE + "\n" + "DEVICE MODEL - " + Build.MODEL + "\n" + "PRODUCT -" + Build.PRODUCT + "\n" + "BRAND -" + Build.BRAND + "\n" + "\nwithout these details we might able to not solve bug\n\n" + "BUG :- \n" + email;
                email = details;
                break;
            case "feedback":
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback | Aviro");
                break;
            case "ask_custom_query":
                intent.putExtra("android.intent.extra.SUBJECT", "Query | Aviro");
                break;
        }
        intent.putExtra("android.intent.extra.TEXT", email);
        Uri imageUri = contact.imageUri;
        if (imageUri != null) {
            intent.putExtra("android.intent.extra.STREAM", imageUri);
        }
        // With the package fixed, a missing app makes startActivity throw
        // ActivityNotFoundException instead of showing a chooser, and the catch turns that into a
        // toast.
        intent.setPackage("com.google.android.gm");
        try {
            contact.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(contact.requireContext(), "No Email Client Installed On Your Device", Toast.LENGTH_SHORT).show();
        }
    }
}
