package systembar;

import android.view.WindowInsetsController;

public final class NavBarAppearance {
    public static void setLightNavigationBars(WindowInsetsController controller, int value) {
        // Mask 8 limits the change to the light navigation bar bit; 0 clears it.
        controller.setSystemBarsAppearance(value, 8);
    }
}
