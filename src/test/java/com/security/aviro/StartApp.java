/*
 * Runs the app from Launcher_activity the way a device would and reports each screen as text and
 * as a PNG. start prepares shared storage and, on request, an onboarded state, then launches;
 * after the launch and after every click it calls settle, then follow, then show. follow keeps
 * current pointing at the newest started activity, and find, top and show all read current, so a
 * click must be followed before the next view is looked up. shot counts the pictures so their
 * names keep the order they were taken in.
 */
package com.security.aviro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.security.aviro.Activity.Launcher_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs Launcher_activity as Android would, follows each activity it starts, prints the
 * visible texts of the screen it lands on and writes a PNG of it under target/. Not part of the test suite.
 * <p>
 * System properties: start.state=first (default: a first run) or onboarded (onboarding done, storage access
 * granted); start.clicks=id,id,... clicks the views with those resource names one after the other, showing the
 * screen after each click.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    /**
     * The activity in front; replaced each time follow launches an activity that the previous one
     * started.
     */
    private Activity current;
    /**
     * Gives the picture files their order: the first is start-0-start.png, the next start-1-
     * followed by the clicked id.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // The device's shared storage.
        File storage = new File("target/sdcard");
        // Shared storage is a real folder under target, so files the app writes there land on
        // disk.
        storage.mkdirs();
        ShadowEnvironment.addExternalDir(storage.getAbsolutePath());
        ShadowEnvironment.setExternalStorageDirectory(storage.getAbsoluteFile().toPath());
        // onboarded marks the first run done and allows MANAGE_EXTERNAL_STORAGE for this app's uid
        // and package, so the launcher skips onboarding.
        if ("onboarded".equals(System.getProperty("start.state"))) {
            Application app = RuntimeEnvironment.getApplication();
            // The file name follows Android's default preference naming (package name plus
            // _preferences); commit writes before the launch reads it.
            app.getSharedPreferences("com.security.aviro_preferences", 0).edit().putBoolean("first_start", false).commit();
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
        current = launch(Robolectric.buildActivity(Launcher_activity.class));
        follow();
        show("start");
        String clicks = System.getProperty("start.clicks", "");
        // An empty property splits into [""], and "a,,b" yields an empty entry; the isEmpty check
        // skips both.
        for (String name : clicks.split(",")) {
            if (name.isEmpty()) continue;
            View view = find(name);
            if (view == null) {
                System.out.println("== no visible view named " + name);
                // Stops the remaining clicks, since later ids belong to a screen that was never
                // reached.
                break;
            }
            view.performClick();
            settle();
            follow();
            show(name);
        }
    }

    /** Follows the chain of started activities to the one the user sees. */
    private void follow() throws InterruptedException {
        // At most ten hops, so activities that keep starting one another cannot loop forever.
        for (int i = 0; i < 10; i++) {
            settle();
            Intent next = shadowOf(current).getNextStartedActivity();
            // A null intent means nothing was started; a null component is an implicit intent
            // whose class cannot be built here.
            if (next == null || next.getComponent() == null) return;
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("== started " + type.getSimpleName());
                // The activity is built with the started intent, so the extras it was sent reach
                // it.
                current = launch(Robolectric.buildActivity(type, next));
            } catch (ClassNotFoundException e) {
                System.out.println("== started outside the app: " + next);
                return;
            }
        }
    }

    /** As Android does, an activity that finishes in onCreate is never started or shown. */
    private static Activity launch(ActivityController<? extends Activity> controller) {
        // When onCreate already called finish, the rest of the lifecycle is skipped and the
        // finishing activity is returned; follow then moves on to what it started.
        controller.create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** Lets the main looper and the app's background work (a scan, a load) run for up to two seconds. */
    private void settle() throws InterruptedException {
        // Forty rounds of 50 ms give about two seconds; the sleeps let background threads progress
        // between looper idles.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog sits above the activity, so its window is what clicks and texts should
        // reach.
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current.getWindow().getDecorView();
    }

    private View find(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        // Falls back to framework ids, so names of system dialog buttons can be clicked too.
        if (id == 0) id = current.getResources().getIdentifier(name, "id", "android");
        View root = top();
        View view = id == 0 ? null : root.findViewById(id);
        // Views that are not shown are treated as missing, so a hidden id ends the click sequence.
        return view != null && view.isShown() ? view : null;
    }

    private void show(String step) throws Exception {
        View root = top();
        System.out.println("== screen after " + step + ": " + current.getClass().getSimpleName());
        texts(root);
        // The picture uses the activity window's size; before layout that is zero and no picture
        // is written.
        int w = current.getWindow().getDecorView().getWidth(), h = current.getWindow().getDecorView().getHeight();
        if (w <= 0 || h <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        current.getWindow().getDecorView().draw(canvas);
        // A dialog is drawn over the activity under a black veil of alpha 120, centred across and
        // aligned to the bottom; a 411dp-wide dialog on a 411dp-wide window gets no sideways
        // offset.
        if (root != current.getWindow().getDecorView()) {
            canvas.drawARGB(120, 0, 0, 0);
            canvas.translate((w - root.getWidth()) / 2f, h - root.getHeight());
            root.draw(canvas);
        }
        File out = new File("target/start-" + (shot++) + "-" + step + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== picture: " + out.getAbsolutePath());
    }

    private void texts(View view) {
        // isShown is false for anything under a hidden parent, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Newlines become spaces so each view prints on one line, prefixed by its resource
                // name when it has one.
                System.out.println("  " + name(view) + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i));
        }
    }

    private static String name(View view) {
        try {
            // Ids with no resource entry throw NotFoundException and print with no name.
            return view.getId() == View.NO_ID ? "" : "[" + view.getResources().getResourceEntryName(view.getId()) + "] ";
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
