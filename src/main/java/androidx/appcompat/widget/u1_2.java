package androidx.appcompat.widget;

import android.content.Context;

import com.security.aviro.UI.Buy_premium;

import app.ui.handlers.AppFlags;

/**
 * Runnable posted on the main thread once a purchase is acknowledged (kind 2, target Buy_premium):
 * the user is premium from now on (is_premium_user and the premium flag), and the premium screen,
 * whose offer no longer applies, is left.
 */
public final class u1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public u1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Buy_premium premium = (Buy_premium) target;
        AppFlags.ratingShown = true;
        premium.requireContext().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("is_premium_user", true).apply();
        premium.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
