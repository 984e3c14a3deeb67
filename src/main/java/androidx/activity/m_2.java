package androidx.activity;

import android.graphics.Color;

import com.security.aviro.Lock_screen;

/** Kind 1: after a wrong PIN on Lock_screen, clears the field and its colour and takes input again. */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Lock_screen lockScreen = (Lock_screen) target;
        lockScreen.binding.passwordView.setText("");
        lockScreen.binding.passwordView.setFieldBgColor(Color.TRANSPARENT);
        lockScreen.enteredPin = "";
        lockScreen.inputEnabled = true;
    }
}
