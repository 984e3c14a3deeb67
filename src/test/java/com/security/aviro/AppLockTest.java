/*
 * Walks the app-lock feature from Home's app-lock card through Host_Activity's navigation: setting
 * a PIN, the pause after a wrong PIN, the recovery question and its answer, resetting a forgotten
 * PIN, the app list with its master and per-app switches, and the permission screen. The state
 * lives in shared preferences: the PIN, the question and answer, the master switch and the
 * locked-apps list. Each test seeds the preferences it needs before opening the card. setUp grants
 * overlay and usage-stats access, so the card goes straight to the PIN screen unless a test takes
 * that access away.
 */
package com.security.aviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.App_lock.App_lock;
import com.security.aviro.App_lock.Reset.Reset_password;
import com.security.aviro.App_lock.Reset.Set_Question;
import com.security.aviro.Security_scan.MalwareScannerService;
import com.security.aviro.Start_up.Fragment_permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** App lock as the user reaches it from Home's app-lock card: PIN, recovery question, reset, app list, permissions. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private Application app;
    private SharedPreferences prefs;
    /**
     * Kept so the permission test can pause and resume the host after granting access.
     */
    private ActivityController<Host_Activity> controller;
    private Host_Activity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = HostTestSupport.prefs();
        HostTestSupport.ready();
        ShadowSettings.setCanDrawOverlays(true);
        // With usage access and overlay permission both granted, the card does not first ask for
        // them; the permission test removes both to reach that dialog.
        appOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED);
    }

    private void appOp(String op, int mode) {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Sets the mode for this process's uid and this app's package.
        shadowOf(appOps).setMode(op, Process.myUid(), app.getPackageName(), mode);
    }

    private void idle() {
        HostTestSupport.idle();
    }

    /** Starts the app on Home and taps the app-lock card. */
    private void openAppLockCard() {
        controller = HostTestSupport.start();
        host = controller.get();
        host.findViewById(R.id.app_lock).performClick();
        // Lets the card's navigation finish before the test reads the screen.
        idle();
    }

    /**
     * The fragment that the host's navigation currently shows.
     */
    private Fragment screen() {
        return HostTestSupport.screen(host);
    }

    private int destination() {
        return HostTestSupport.destination(host);
    }

    private void click(int id) {
        // Looks for the view only inside the current screen, then idles so any navigation it
        // starts has finished.
        screen().requireView().findViewById(id).performClick();
        idle();
    }

    private void typePin(String pin) {
        HostTestSupport.typePin(screen().requireView(), pin);
    }

    private String toolbarTitle() {
        // Valid only while the current screen is a Lock_screen; anywhere else the cast fails.
        return ((Lock_screen) screen()).binding.toolbar.getTitle().toString();
    }

    private void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be an AppCompat or a framework AlertDialog, so both kinds are
        // handled.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(which).performClick();
        else ((android.app.AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    private String latestToast() {
        // Toasts use a custom view whose R.id.app_name text holds the message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.app_name)).getText().toString();
    }

    private void savedPinAndQuestion() {
        // A saved PIN plus a question and answer, so the lock screen asks for the old PIN and the
        // right PIN leads straight to the list.
        prefs.edit().putString("App_lock_password", "1234").putString("forget_password_question", "Pet?")
                .putString("forget_password_answer", "rex").commit();
    }

    @Test
    public void newPinIsSetWithDoneAndLeadsToTheQuestion() {
        openAppLockCard();
        assertEquals(R.id.lock_screen, destination());
        assertEquals("Set new PIN", toolbarTitle());
        Lock_screen lock = (Lock_screen) screen();
        // The visibility toggle is hidden while nothing is typed and shown once four digits are
        // in.
        assertEquals(View.GONE, lock.binding.passwordViewToggle.getVisibility());
        typePin("1234");
        assertEquals(View.VISIBLE, lock.binding.passwordViewToggle.getVisibility());
        // Done saves the typed PIN, then moves on to choosing a recovery question.
        click(R.id.done);
        assertEquals("1234", prefs.getString("App_lock_password", ""));
        assertEquals(R.id.set_Question, destination());
    }

    @Test
    public void backspaceAfterFourDigitsTakesDoneAway() {
        openAppLockCard();
        typePin("1234");
        // Backspace leaves three digits, so Done saves nothing and the screen stays.
        click(R.id.backspace);
        click(R.id.done);
        assertEquals("", prefs.getString("App_lock_password", ""));
        assertEquals(R.id.lock_screen, destination());
    }

    @Test
    public void wrongPinTurnsRedAndLocksForASecondThenRightPinOpensTheList() {
        savedPinAndQuestion();
        openAppLockCard();
        Lock_screen lock = (Lock_screen) screen();
        assertEquals("Type old PIN", toolbarTitle());
        typePin("1111");
        // A wrong four-digit PIN turns input off at once.
        assertFalse(lock.inputEnabled);
        // A digit tapped during the pause is ignored, so the entered PIN stays empty.
        click(R.id.five);
        assertEquals("", lock.enteredPin);
        // After one second, input is allowed again and the field is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(lock.inputEnabled);
        assertEquals("", lock.binding.passwordView.getText().toString());
        // With a question already saved, the right PIN goes straight to the app list.
        typePin("1234");
        assertEquals(R.id.app_lock2, destination());
    }

    @Test
    public void rightPinWithoutQuestionAsksForOne() {
        // A PIN is saved but no question, so the right PIN sends the user to choose one.
        prefs.edit().putString("App_lock_password", "1234").commit();
        openAppLockCard();
        typePin("1234");
        assertEquals(R.id.set_Question, destination());
    }

    @Test
    public void presetQuestionAndAnswerAreSavedAndOpenTheList() {
        prefs.edit().putString("App_lock_password", "1234").commit();
        openAppLockCard();
        typePin("1234");
        Set_Question question = (Set_Question) screen();
        // The answer area a stays hidden until a question is picked. Picking the preset e copies
        // its text into b and shows a.
        assertEquals(View.GONE, question.binding.a.getVisibility());
        question.binding.e.performClick();
        assertEquals(View.VISIBLE, question.binding.a.getVisibility());
        assertEquals(question.binding.e.getText().toString(), question.binding.b.getText().toString());
        question.binding.c.setText("my school");
        // Spaces are dropped as the answer is set, so "my school" becomes "myschool".
        assertEquals("myschool", question.binding.c.getText().toString());
        click(R.id.done_button);
        idle();
        // Tapping e saved the text of question_2 together with the answer as it was stored.
        assertEquals(app.getString(R.string.question_2), prefs.getString("forget_password_question", ""));
        assertEquals("myschool", prefs.getString("forget_password_answer", ""));
        assertEquals(R.id.app_lock2, destination());
    }

    @Test
    public void emptyAnswerIsNotSaved() {
        prefs.edit().putString("App_lock_password", "1234").commit();
        openAppLockCard();
        typePin("1234");
        click(R.id.question_1);
        // Done with a question picked but no answer shows the toast, saves nothing and keeps the
        // screen.
        click(R.id.done_button);
        assertEquals("Enter Answer", latestToast());
        assertEquals("", prefs.getString("forget_password_question", ""));
        assertEquals(R.id.set_Question, destination());
    }

    @Test
    public void customQuestionFromTheDialogIsSaved() {
        prefs.edit().putString("App_lock_password", "1234").commit();
        openAppLockCard();
        typePin("1234");
        click(R.id.set_custom_question);
        ((TextInputEditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_input)).setText("Name of my first car");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Set_Question question = (Set_Question) screen();
        assertEquals("Name of my first car", question.binding.b.getText().toString());
        assertEquals(View.VISIBLE, question.binding.a.getVisibility());
        question.binding.c.setText("beetle");
        click(R.id.done_button);
        assertEquals("Name of my first car", prefs.getString("forget_password_question", ""));
        assertEquals(R.id.app_lock2, destination());
    }

    @Test
    public void forgottenPinIsResetWithTheRightAnswer() {
        savedPinAndQuestion();
        openAppLockCard();
        ((Lock_screen) screen()).binding.toolbar.getMenu().performIdentifierAction(R.id.forgot_pin, 0);
        idle();
        assertEquals(R.id.reset_password, destination());
        Reset_password reset = (Reset_password) screen();
        assertEquals("Pet?", reset.binding.b.getText().toString());
        // The submit button c stays disabled until an answer is typed into a.
        assertFalse(reset.binding.c.isEnabled());
        reset.binding.a.setText("cat");
        assertTrue(reset.binding.c.isEnabled());
        click(R.id.send_verification_email);
        // A wrong answer keeps the old PIN.
        assertEquals("Wrong answer", latestToast());
        assertEquals("1234", prefs.getString("App_lock_password", ""));
        reset.binding.a.setText("rex");
        click(R.id.send_verification_email);
        // The right answer clears the PIN and returns to the lock screen to set a new one.
        assertEquals("", prefs.getString("App_lock_password", ""));
        assertEquals(R.id.lock_screen, destination());
        assertEquals("Set new PIN", toolbarTitle());
    }

    /** Types each character at the cursor, as a keyboard does. */
    private static void type(android.widget.EditText field, String chars) {
        // One insert per character at the cursor, so each keystroke is handled separately rather
        // than as one pasted string.
        for (char c : chars.toCharArray()) field.getText().insert(field.getSelectionStart(), String.valueOf(c));
    }

    @Test
    public void aSpaceTypedInAnAnswerIsDroppedAndTheRestKeepsItsOrder() {
        savedPinAndQuestion();
        openAppLockCard();
        ((Lock_screen) screen()).binding.toolbar.getMenu().performIdentifierAction(R.id.forgot_pin, 0);
        idle();
        Reset_password reset = (Reset_password) screen();
        type(reset.binding.a, "re x");
        assertEquals("rex", reset.binding.a.getText().toString());
        // Clearing the saved question makes the new PIN lead to Set_Question, where the second
        // answer field is checked.
        prefs.edit().putString("forget_password_question", "").commit();
        // The typed answer "rex" matches, so the PIN is reset and the lock screen asks for a new
        // one.
        click(R.id.send_verification_email);
        typePin("5678");
        click(R.id.done);
        Set_Question question = (Set_Question) screen();
        type(question.binding.c, "be etle");
        assertEquals("beetle", question.binding.c.getText().toString());
    }

    @Test
    public void forgottenPinWithoutQuestionIsWipedAfterConfirming() {
        // No question is saved, so forgot PIN can only wipe the lock, and only after a
        // confirmation dialog.
        prefs.edit().putString("App_lock_password", "1234").putBoolean("app_lock_switch", true).commit();
        openAppLockCard();
        ((Lock_screen) screen()).binding.toolbar.getMenu().performIdentifierAction(R.id.forgot_pin, 0);
        idle();
        // Confirming clears the PIN and turns the master switch off, leaving the lock screen in
        // set-new-PIN mode.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", prefs.getString("App_lock_password", "x"));
        assertFalse(prefs.getBoolean("app_lock_switch", true));
        assertEquals("Set new PIN", toolbarTitle());
    }

    /** Opens the app list with the master switch on and the given apps installed. */
    private App_lock openList(int apps) throws InterruptedException {
        // Installs one package and one label for each index.
        for (int i = 0; i < apps; i++) HostTestSupport.install("com.example.app" + i, "App " + i, null);
        savedPinAndQuestion();
        prefs.edit().putBoolean("app_lock_switch", true).commit();
        openAppLockCard();
        typePin("1234");
        // Advances the looper 400 ms before waiting for the adapter, because the list is filled
        // later than the navigation to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        App_lock list = (App_lock) screen();
        // Waits until the app list has an adapter.
        HostTestSupport.await(() -> list.binding.appsList.getAdapter());
        return list;
    }

    @Test
    public void bannerRowsLeaveEveryAppARow() throws Exception {
        App_lock list = openList(12);
        App_lock.AppListAdapter adapter = (App_lock.AppListAdapter) list.binding.appsList.getAdapter();
        assertNotNull(adapter);
        int appRows = 0;
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // Counts rows of view type 100000. Every app in items must have such a row, whatever
            // other rows are mixed in.
            if (adapter.getItemViewType(p) == 100000) appRows++;
        }
        assertEquals(adapter.items.size(), appRows);
        // All 12 installed apps are listed.
        assertEquals(12, adapter.items.size());
    }

    @Test
    public void aRecreatedListShowsEachAppOnce() throws Exception {
        App_lock list = openList(3);
        // Detach then attach rebuilds the list's view. Reloading must not add the apps a second
        // time.
        list.getParentFragmentManager().beginTransaction().detach(list).commitNow();
        list.getParentFragmentManager().beginTransaction().attach(list).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        App_lock.AppListAdapter adapter = (App_lock.AppListAdapter) HostTestSupport.await(() -> list.binding.appsList.getAdapter());
        assertEquals(3, adapter.items.size());
    }

    @Test
    public void lockingAnAppIsSavedWhenLeaving() throws Exception {
        App_lock list = openList(3);
        RecyclerView rows = list.binding.appsList;
        // Measured and laid out by hand so RecyclerView creates view holders that can be found by
        // position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        App_lock.AppListAdapter adapter = (App_lock.AppListAdapter) rows.getAdapter();
        String target = adapter.items.get(1).packageName;
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(1);
        ((MaterialSwitch) holder.itemView.findViewById(R.id.lock_switch)).setChecked(true);
        assertTrue(list.lockedApps.contains(target));
        // A reused row bound to another app must not touch the first one's lock
        adapter.onBindViewHolder(holder, 0);
        assertTrue(list.lockedApps.contains(target));
        // Leaving the list writes lockedApps into the locked-apps preference.
        host.onBackPressed();
        idle();
        assertTrue(prefs.getString("secures_apps_prefrence", "").contains(target));
    }

    @Test
    public void rowSwitchNeedsTheMasterSwitch() throws Exception {
        App_lock list = openList(1);
        // Clears the record, so the restart caused by the master switch is the next stopped and
        // next started service.
        shadowOf(app).clearStartedServices();
        // Turning the master switch off saves false and stops and restarts MalwareScannerService.
        list.binding.switchMaterial.setChecked(false);
        assertFalse(prefs.getBoolean("app_lock_switch", true));
        // The service is restarted so that it stops watching
        assertEquals(MalwareScannerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(MalwareScannerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        RecyclerView rows = list.binding.appsList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        MaterialSwitch lockSwitch = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lock_switch);
        lockSwitch.setChecked(true);
        // With the master switch off, a row switch springs back and no package is locked;
        // lockedApps may hold only empty strings.
        assertFalse(lockSwitch.isChecked());
        assertTrue(list.lockedApps.stream().allMatch(String::isEmpty));
    }

    @Test
    public void missingPermissionsLeadToThePermissionScreenAndBack() {
        appOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(false);
        openAppLockCard();
        // Without usage access or overlay permission, the card shows a dialog whose positive
        // button opens the permission screen.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.fragment_permission, destination());
        Fragment_permission permission = (Fragment_permission) screen();
        assertTrue(permission.usageButton.isEnabled());
        click(R.id.usage_access_button);
        // Each button opens the system settings page for its own permission.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        click(R.id.overlay_button);
        Intent overlay = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        appOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        // On resume with both permissions granted, the permission screen moves on to the lock
        // screen to set a new PIN.
        controller.pause().resume();
        idle();
        assertEquals(R.id.lock_screen, destination());
        assertEquals("Set new PIN", toolbarTitle());
    }
}
