/*
 * Loads Home's second native ad the first time materialCardView8 scrolls into view. home.active is
 * a one-shot flag cleared before loading, so later scroll events skip the load; the loader's
 * return value is kept in home.secondTimer.
 */
package app.ui.handlers;

import android.graphics.Rect;
import android.view.View;

import com.security.aviro.Home;

import app.util.AppUtils;

public final class HomeScrollListener implements View.OnScrollChangeListener {

    public final Home home;

    public HomeScrollListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Home home = this.home;
        home.getClass();
        Rect rect = new Rect();
        home.binding.outerScroll.getHitRect(rect);
        if (home.binding.materialCardView8.getLocalVisibleRect(rect) && home.active) {
            home.active = false;
            home.secondTimer = AppUtils.loadNativeAd(home.binding.homeNativeAd2, home.requireContext());
        }
    }

}
