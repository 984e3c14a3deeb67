/*
 * Routes a click to one of two behaviours chosen by kind, and casts target to the screen that kind
 * expects. A target of the wrong type throws ClassCastException when the click happens, not at
 * construction. Kind 0 checks a typed answer against the stored recovery answer; on a match it
 * blanks the matching PIN and navigates up. Kind 1 switches the host's navigation to the realtime
 * protection screen. Any other kind does nothing.
 */
package listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.security.aviro.App_lock.Reset.Reset_password;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Scan_details;

import app.util.AppUtils;

/**
 * One click listener shared by several screens; kind picks the branch and the type the target is cast
 * to. Kind 0: Reset_password's button; kind 1: Scan_details' realtime
 * protection card opens the realtime protection screen.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction; the same instance always takes the same branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Reset_password reset = (Reset_password) target;
                String answer = reset.binding.a.getText().toString();
                // The comparison is exact and case-sensitive. A mismatch only shows a toast and
                // returns, so the stored PIN is left untouched.
                if (!answer.equals(reset.preferences.getString("forget_password_answer", ""))) {
                    AppUtils.showToast(reset.requireActivity(), false, "Wrong answer");
                    return;
                }
                // The right answer wipes the PIN it was asked for; the lock screen behind then sets a new one
                String pinKey = reset.lockMode.equals("for_safe_folder") ? "safe_folder_password" : "App_lock_password";
                reset.preferences.edit().putString(pinKey, "").apply();
                AppUtils.showToast(reset.requireActivity(), false, "Set a new PIN");
                // apply updates the in-memory preferences at once, so the screen reached by
                // navigateUp already reads the cleared PIN even while the disk write is pending.
                Navigation.findNavController(reset.requireView()).navigateUp();
                break;
            }
            case 1: {
                // Scan_details' realtime protection card
                Scan_details details = (Scan_details) target;
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_scan_details_to_realtime_protection), details.requireActivity());
                break;
            }
        }
    }
}
