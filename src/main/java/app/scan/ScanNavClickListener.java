/*
 * Click listener whose effect is chosen by kind, with the fragment cast to match. Kind 0 navigates
 * from the scan details screen to the threat list. Any other kind finishes onboarding: it shows an
 * optional dialog and writes a fresh user id with first_start set to false. It then starts the
 * host activity and closes the onboarding activity.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.ActionOnlyNavDirections;
import app.util.AppUtils;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Scan_details;
import com.security.aviro.Start_up.On_boarding_2;

import java.util.UUID;

public record ScanNavClickListener(int kind, Fragment frag) implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> {
                Scan_details scan_details = (Scan_details) frag;
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_scan_details_to_threat_list), scan_details.requireActivity());
            }
            default -> {
                On_boarding_2 onboarding = (On_boarding_2) frag;
                // canProceed works as a one-shot gate. It is cleared right after it passes, so a
                // repeated tap on the same fragment does nothing.
                if (onboarding.canProceed) {
                    if (onboarding.dialog != null)
                        onboarding.dialog.show();
                    onboarding.canProceed = false;
                    SharedPreferences prefs = onboarding.requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
                    // A new random UUID is written on every pass of this branch. Both values go in
                    // a single apply().
                    prefs.edit().putString("user_unique_id", UUID.randomUUID().toString()).putBoolean("first_start", false).apply();
                    onboarding.startActivity(new Intent(onboarding.requireActivity(), Host_Activity.class));
                    // The onboarding activity is finished after the host activity is started, so
                    // Back does not return to onboarding.
                    onboarding.requireActivity().finish();
                }
            }
        }
    }
}
