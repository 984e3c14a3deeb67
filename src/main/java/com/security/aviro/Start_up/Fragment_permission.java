/*
 * Reads senderFragment from the navigation arguments and wires the usage-access card and both
 * buttons in onViewCreated. onResume rechecks both grants each time the screen comes back, sets
 * each button to disabled "granted" or enabled "allow", and navigates on only when both are
 * granted and the sender is app lock. Rechecking in onResume picks up a permission granted on
 * another screen as soon as the user returns.
 */
package com.security.aviro.Start_up;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.security.aviro.R;

import app.permission.FragmentPermissionArgs;
import app.ui.clicks.NavClickListener;
import app.ui.handlers.FragmentActionClickListener;
import app.ui.handlers.HomeScanCardListener;
import app.util.AppUtils;
import ui.ViewActionDispatcher;

/**
 * Asks for usage access and for drawing over other apps, which app lock needs to see the app in front
 * and to cover it. Once both are granted, app lock goes on to its PIN screen.
 */
public class Fragment_permission extends Fragment {

    public String senderFragment;
    public MaterialButton usageButton, overlayButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_permission, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // senderFragment must be non-null, because onResume calls equals on it.
        senderFragment = FragmentPermissionArgs.fromBundle(requireArguments()).getSenderFragment();
        AppUtils.bindToolbarNavigation((MaterialToolbar) view.findViewById(R.id.toolbar), view);
        usageButton = view.findViewById(R.id.usage_access_button);
        overlayButton = view.findViewById(R.id.overlay_button);
        view.findViewById(R.id.usage_access_card).setOnClickListener(new HomeScanCardListener(1, this));
        usageButton.setOnClickListener(new ViewActionDispatcher(2, this));
        // MIUI grants its pop-up permission in its own permission editor
        overlayButton.setOnClickListener(Build.MANUFACTURER.equals("Xiaomi")
                ? new FragmentActionClickListener(2, this) : new NavClickListener(4, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean usage = AppUtils.hasUsageStatsAccess(requireContext());
        // On a device whose manufacturer string matches exactly (case-sensitive), the
        // xiaomi_overlay_once flag counts as granted even when canDrawOverlays returns false.
        boolean overlay = Settings.canDrawOverlays(requireContext()) || (Build.MANUFACTURER.equals("Xiaomi")
                && requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE).getBoolean("xiaomi_overlay_once", false));
        // A granted permission disables its button, so it cannot be tapped again.
        usageButton.setEnabled(!usage);
        usageButton.setText(usage ? R.string.granted : R.string.allow);
        overlayButton.setEnabled(!overlay);
        overlayButton.setText(overlay ? R.string.granted : R.string.allow);
        // This runs on every resume, so navigation fires on the first resume with both grants; any
        // other sender only updates the buttons.
        if (usage && overlay && senderFragment.equals("app_lock_usage_permissions")) {
            Bundle args = new Bundle();
            // The lock screen receives "for_app_lock" as from_fragment.
            args.putString("from_fragment", "for_app_lock");
            Navigation.findNavController(requireView()).navigate(R.id.action_fragment_permission_to_lock_screen, args);
        }
    }
}
