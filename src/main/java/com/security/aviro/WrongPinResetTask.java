/*
 * Writes straight into Lock_screen's binding and its enteredPin and inputEnabled fields, so it
 * must run on the main thread; setting enteredPin to empty lets the next digits start a new PIN.
 */
package com.security.aviro;

import android.graphics.Color;

/** After a wrong PIN on Lock_screen, clears the field and its colour and takes input again. */
public final class WrongPinResetTask implements Runnable {
    public final Lock_screen lockScreen;

    public WrongPinResetTask(Lock_screen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public final void run() {
        lockScreen.binding.passwordView.setText("");
        lockScreen.binding.passwordView.setFieldBgColor(Color.TRANSPARENT);
        lockScreen.enteredPin = "";
        lockScreen.inputEnabled = true;
    }
}
