/*
 * One click listener shared by several screens: type selects the behaviour and target is the
 * object it acts on. Type 0 navigates from Home to app management, 1 finishes PIN setup on
 * Lock_screen, 2 opens the threat list from Fragment_notification, and any other value slides in a
 * panel of ScanPanelViews. target must be of the class the chosen type casts to, or the click
 * throws ClassCastException.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.View;

import com.security.aviro.Home;
import com.security.aviro.Lock_screen;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Fragment_notification;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import databinding.ScanPanelViews;
import app.util.AppUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                Home home = (Home) obj;
                home.getClass();
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_home2_to_manage_apps2), home.requireActivity());
                break;
            case 1:
                Object obj2 = this.target;
                Lock_screen lock_screen = (Lock_screen) obj2;
                // The entered PIN goes under a key chosen by lockMode; any other mode stores
                // nothing.
                if (lock_screen.lockMode.equals("for_app_lock")) {
                    SharedPreferences.Editor edit = lock_screen.prefs.edit();
                    edit.putString("App_lock_password", lock_screen.enteredPin).apply();
                } else if (lock_screen.lockMode.equals("for_safe_folder")) {
                    SharedPreferences.Editor edit3 = lock_screen.prefs.edit();
                    edit3.putString("safe_folder_password", lock_screen.enteredPin).apply();
                }
                // The PIN is cleared right after saving so the fragment does not keep it.
                lock_screen.enteredPin = "";

                NavDirections direction = null;

                // With no recovery question saved yet, the user is sent to set one, with lockMode
                // passed along; otherwise navigation goes to the locked feature.
                if (lock_screen.prefs.getString("forget_password_question", "").isEmpty()) {
                    String mode = lock_screen.lockMode;
                    direction = new ActionLockScreenToSetQuestion(mode);
                } else {
                    if (lock_screen.lockMode.equals("for_app_lock")) {
                        direction = new ActionOnlyNavDirections(R.id.action_lock_screen_to_app_lock2);
                    } else if (lock_screen.lockMode.equals("for_safe_folder")) {
                        direction = new ActionOnlyNavDirections(R.id.action_lock_screen_to_safe_folder2);
                    }
                }

                // An unknown lockMode with a question already set leaves direction null, and the
                // click ends without navigating.
                if (direction == null) {
                    return;
                } else {
                    AppUtils.setHostGraph(direction, lock_screen.requireActivity());
                    break;
                }
            case 2:
                Object obj3 = this.target;
                Fragment_notification fragment_notification = (Fragment_notification) obj3;
                fragment_notification.getClass();
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_fragment_notification_to_threat_list), fragment_notification.requireActivity());
                break;
            default:
                Object obj4 = this.target;
                ScanPanelViews scanPanelViews = (ScanPanelViews) obj4;
                scanPanelViews.hiddenView.setVisibility(View.GONE);
                Slide slide = new Slide(80);
                slide.setDuration(300);
                final View v1 = ((ScanPanelViews) obj4).slideInView;
                slide.addTarget(v1);
                // beginDelayedTransition must come before the visibility change, since it animates
                // the change made after it.
                TransitionManager.beginDelayedTransition(((ScanPanelViews) obj4).sceneRoot, slide);
                v1.setVisibility(View.VISIBLE);
                break;
        }
    }

    public ActionClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

}
