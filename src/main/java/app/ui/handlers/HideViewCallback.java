package app.ui.handlers;

import ads.AdEventListener;
import ads.AdLoadError;
import com.security.aviro.Lock_screen;

public final class HideViewCallback extends AdEventListener {
   public final Lock_screen lockScreen;

   public HideViewCallback(Lock_screen lockScreen) {
      this.lockScreen = lockScreen;
   }

   /**
    * On load failure, the ad view is set to GONE (8) so it takes no layout space.
    */
   @Override
   public final void onAdFailed(AdLoadError error) {
      this.lockScreen.binding.adView.setVisibility(8);
   }
}
