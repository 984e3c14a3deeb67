/*
 * Styles an activity's status and navigation bars so content can draw behind them: the status bar
 * is made transparent and the navigation bar color is chosen from API level, orientation, gesture
 * navigation and the scrimEnabled flag. Each call also installs a window insets listener on the
 * content view. The window is captured once in the constructor, and scrimEnabled must be set
 * before updateSystemBars for it to take effect.
 */
package systembar;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.security.aviro.R;

import app.scheduling.ScanScheduleHandler;

public final class SystemBarStyler {
    public final Activity activity;
    public final boolean edgeToEdge;
    /**
     * Off by default; when set, portrait navigation bars get the translucent theme-background
     * scrim instead of a clear color.
     */
    public boolean scrimEnabled;

    public final Window window;

    public SystemBarStyler(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
        this.edgeToEdge = true;
        this.scrimEnabled = false;
    }

    public final void updateSystemBars() {
        Activity act = activity;
        int orientation = act.getResources().getConfiguration().orientation;
        {
            Resources res = act.getResources();
            int id = res.getIdentifier("config_navBarInteractionMode", "integer", "android");
            if (id > 0) {
                res.getInteger(id);
            }
        }
        Window window = this.window;

        // Apply window insets to the content view
        View contentView = window.getDecorView().findViewById(android.R.id.content);
        // The listener receives this styler and the content view, and a new one replaces the old
        // on every call.
        ScanScheduleHandler listener = new ScanScheduleHandler(this, contentView);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, listener);

        boolean portrait = act.getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_PORTRAIT;
        int uiMode = act.getResources().getConfiguration().uiMode;

        // Read theme background color
        TypedValue tv = new TypedValue();
        act.getTheme().resolveAttribute(android.R.attr.colorBackground, tv, true);
        // 178.5 truncates to alpha 178 of 255, about 70 percent opaque, over the theme's
        // background color.
        int scrimBg = ColorUtils.setAlphaComponent(tv.data, (int) 178.5F);

        int navBgColor = 0;

        // Change status bar color
        window.setStatusBarColor(0);

        if (Build.VERSION.SDK_INT >= 29) {
            View decorView = window.getDecorView();

            if (Build.VERSION.SDK_INT >= 30) {
                // API 30 and up clear the appearance bits under mask 8 through the controller; API
                // 29 clears bit 0x2000 of the visibility flags directly.
                NavBarAppearance.setLightNavigationBars(decorView.getWindowInsetsController(), 0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
            }

            // Check gesture navigation
            boolean gestureNav = false;
            {
                Resources res = act.getResources();
                int resId = res.getIdentifier("config_navBarInteractionMode", "integer", "android");
                // A missing resource id yields mode 0, so only a reported value of 2 counts as
                // gesture navigation.
                int mode = resId > 0 ? res.getInteger(resId) : 0;
                gestureNav = mode == 2;
            }

            // Gesture navigation gets a fully clear bar with contrast enforcement off and skips
            // the final color set.
            if (gestureNav) {
                window.setNavigationBarColor(0);
                window.setNavigationBarContrastEnforced(false);
                return;
            }
            // In landscape the divider is colorOutline at alpha 102 of 255, and the bar color
            // comes from NavBarColorResolver.
            if (!portrait) {
                TypedValue outlineTv = new TypedValue();
                act.getTheme().resolveAttribute(R.attr.colorOutline, outlineTv, true);
                window.setNavigationBarDividerColor(
                    ColorUtils.setAlphaComponent(outlineTv.data, (int) 102.0F));
                window.setNavigationBarColor(NavBarColorResolver.resolve(act));
                return;
            }
            if (scrimEnabled) {
                navBgColor = scrimBg;
            } else {
                // Alpha 1 black keeps the portrait bar almost, but not fully, transparent.
                navBgColor = Color.parseColor("#01000000");
            }
        } else if (Build.VERSION.SDK_INT == 28) {
            if (!portrait) {
                TypedValue outlineTv = new TypedValue();
                act.getTheme().resolveAttribute(R.attr.colorOutline, outlineTv, true);
                window.setNavigationBarDividerColor(
                    ColorUtils.setAlphaComponent(outlineTv.data, (int) 102.0F));
                window.setNavigationBarColor(NavBarColorResolver.resolve(act));
                return;
            }
            // In portrait without the scrim the color stays 0, fully transparent.
            if (scrimEnabled) {
                navBgColor = scrimBg;
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            if (!portrait) {
                // Dark nav bar
                window.setNavigationBarColor(Color.BLACK);
                return;
            }
            if (scrimEnabled) {
                navBgColor = scrimBg;
            }
        } else {
            // API < 26
            if (!portrait || scrimEnabled) {
                navBgColor = scrimBg;
            }
        }
        // Every branch that did not return ends here with the chosen color.
        window.setNavigationBarColor(navBgColor);
    }
}
