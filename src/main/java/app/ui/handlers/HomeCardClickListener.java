/*
 * Click listener for Home's cards: type 0 navigates to the notification screen and any other value
 * to the current scan screen, both through AppUtils.setHostGraph with the hosting activity.
 */
package app.ui.handlers;

import android.view.View;

import com.security.aviro.Home;
import com.security.aviro.R;

import androidx.navigation.ActionOnlyNavDirections;
import app.util.AppUtils;

public final class HomeCardClickListener implements View.OnClickListener {

    public final int type;
    public final Home home;

    /**
     * The arguments are (home, type), in the reverse order of the other handlers' constructors.
     */
    public HomeCardClickListener(Home home, int i) {
        this.type = i;
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Home home = this.home;
                home.getClass();
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_home2_to_fragment_notification), home.requireActivity());
                break;
            default:
                Home home2 = this.home;
                home2.getClass();
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_home2_to_current_Scan), home2.requireActivity());
                break;
        }
    }

}
