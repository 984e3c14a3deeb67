/*
 * Covers the crash reporter that Host_Activity installs. A crash handed to the default handler is
 * written to stack.trace in the app files directory and passed once to the handler that was there
 * before. On the next start, a Help dialog sends that log by email and deletes it. setUp swaps in
 * a recording default handler and tearDown puts the real one back, so each test has a known
 * predecessor and leaves the process-wide handler as it found it.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The crash log written by CrashReporter and sent from the next start's "Help" dialog. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    /**
     * The handler that was present before the test, restored in tearDown so later tests see the
     * usual default.
     */
    private Thread.UncaughtExceptionHandler saved;
    /**
     * Every throwable the recording predecessor receives, in order. One crash must add exactly one
     * entry.
     */
    private final List<Throwable> handedOn = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        // Stands in as the earlier handler that the reporter passes crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        app = RuntimeEnvironment.getApplication();
        // All-files access, so Host_Activity does not send the user to the storage-permission screen.
        HostTestSupport.storage(true);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    private File log() {
        return new File(app.getFilesDir(), "stack.trace");
    }

    @Test
    public void crashIsWrittenToStackTraceAndHandedOnOnce() throws Exception {
        Robolectric.buildActivity(Host_Activity.class).setup();
        // A second Host_Activity installs its own reporter; it must not chain to the first one.
        Robolectric.buildActivity(Host_Activity.class).setup();
        RuntimeException crash = new RuntimeException("boom", new IllegalStateException("root cause"));

        // Calls whatever default handler is installed now, which is the reporter set by the last
        // Host_Activity.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        // A single entry shows the crash reached the recording handler once, not once for each
        // reporter that was installed.
        assertEquals(List.of(crash), handedOn);
        String report = new String(Files.readAllBytes(log().toPath()), StandardCharsets.UTF_8);
        // The report starts with the exception's toString line. It also holds the SDK level,
        // frames indented by four spaces that name this test method, and a Cause section for the
        // chained exception.
        assertTrue(report.startsWith("java.lang.RuntimeException: boom\n"));
        assertTrue(report.contains("SDK VERSION - " + Build.VERSION.SDK_INT));
        assertTrue(report.contains("    app.util.CrashReporterTest.crashIsWrittenToStackTraceAndHandedOnOnce"));
        assertTrue(report.contains("--------- Cause ---------\n\njava.lang.IllegalStateException: root cause"));
    }

    @Test
    public void withNoEarlierHandlerTheReportIsStillWritten() {
        // With no earlier handler, the reporter has nothing to pass the crash to, yet it must
        // still write the log.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Robolectric.buildActivity(Host_Activity.class).setup();

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("x"));

        assertTrue(log().exists());
    }

    @Test
    public void nextStartSendsTheLogByEmail() throws Exception {
        // A log left over from an earlier run. Mode 0 is private and replaces any existing file.
        try (FileOutputStream out = app.openFileOutput("stack.trace", 0)) {
            out.write("java.lang.RuntimeException: boom\n    at a.b(C.java:1)\n".getBytes(StandardCharsets.UTF_8));
        }
        Host_Activity host = Robolectric.buildActivity(Host_Activity.class).setup().get();
        AlertDialog help = null;
        // Searches every dialog shown during setup for the one titled Help, since other dialogs
        // may have been shown too.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView title = shown.findViewById(androidx.appcompat.R.id.alertTitle);
            if (title != null && "Help".contentEquals(title.getText())) help = (AlertDialog) shown;
        }

        // The positive button sends the log. Idling lets the posted activity start and the
        // dismissal run before the asserts.
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostTestSupport.idle();

        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The email body is the log text, unchanged.
        assertEquals("java.lang.RuntimeException: boom\n    at a.b(C.java:1)\n", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(help.isShowing());
        // Once sent, the log file is gone, so the next start does not ask again.
        assertFalse(log().exists());
    }
}
