package systembar;

import android.view.WindowInsetsController;

public final class NavBarAppearance {
    public static void setLightNavigationBars(WindowInsetsController controller, int value) {
        // Mask 8 limits the change to the light status bar bit, the bit 0x2000 clears below API
        // 30; 0 clears it.
        controller.setSystemBarsAppearance(value, 8);
    }
}
