/*
 * Overrides b so that any call, whatever i_2 value it receives, hides the lock screen binding's
 * adView with View.GONE, which also frees its layout space.
 */
package app.ui.handlers;

import android.view.View;
import f3.c_2;
import f3.i_2;
import com.security.aviro.Lock_screen;

public final class HideViewCallback extends c_2 {
   public final Lock_screen lockScreen;

   public HideViewCallback(Lock_screen lockScreen) {
      this.lockScreen = lockScreen;
   }

   @Override
   public final void b(i_2 error) {
      this.lockScreen.binding.adView.setVisibility(View.GONE);
   }
}
