/*
 * Dialog click handler that advances onboarding to its next destination, whichever button was
 * pressed.
 */
package app.permission;

import android.content.DialogInterface;

import app.navigation.OnboardingDirections;

import com.security.aviro.Start_up.On_boarding_activity;
import com.security.aviro.Start_up.Storage_permission_fragment;

public final class OnboardingClickListener implements DialogInterface.OnClickListener {
    public final Storage_permission_fragment fragment;

    public OnboardingClickListener(Storage_permission_fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // requireActivity throws IllegalStateException if the fragment is detached, and the cast
        // assumes the host activity is On_boarding_activity.
        int requestNone = Storage_permission_fragment.REQUEST_NONE;
        ((On_boarding_activity) this.fragment.requireActivity()).navigate(OnboardingDirections.actionNext());
    }
}
