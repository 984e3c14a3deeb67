/*
 * Builds a plain-text send intent with a fixed recipient and subject and the log string as its
 * body, limits it to one mail app package, and then always dismisses the dialog and deletes the
 * stored trace file.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

/**
 * "Send" of the crash-log dialog: mails the text of stack.trace to the developer, then deletes the
 * file so the dialog does not come back on the next start.
 */
public final class SendLogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String log;

    public SendLogListener(Activity activity, String log) {
        this.activity = activity;
        this.log = log;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] recepient = {"support@mail.example"};
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // EXTRA_EMAIL takes a String array of recipients, not a single string.
        intent.putExtra("android.intent.extra.EMAIL", recepient);
        intent.putExtra("android.intent.extra.SUBJECT", "Crash Log");
        intent.putExtra("android.intent.extra.TEXT", log);
        // setPackage limits the intent to that one app; if it is not installed, startActivity
        // throws ActivityNotFoundException and the catch shows a toast instead.
        intent.setPackage("com.google.android.gm");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No Email Client Installed On Your Device", Toast.LENGTH_SHORT).show();
        }
        // Dismissal and deletion run whether or not sending started, so the trace file is gone
        // even when no mail app took the log.
        dialog.dismiss();
        activity.deleteFile("stack.trace");
    }
}
