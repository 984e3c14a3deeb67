/*
 * Decides what the first onboarding page's next button does. On Android 13 and up without the
 * notification permission, it shows a dialog whose Allow and Skip buttons are handled by
 * PostNotificationsClickListener and OnboardingClickListener. Otherwise it moves straight to the
 * next page through On_boarding_activity. permissionLauncher is registered while the fragment is
 * constructed, as the Activity Result API requires, and hands results to a CallbackAdapter built
 * with REQUEST_NONE and this fragment.
 */
package com.security.aviro.Start_up;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.security.aviro.R;

import app.crash.CallbackAdapter;
import app.navigation.OnboardingDirections;
import app.permission.OnboardingClickListener;
import app.permission.PostNotificationsClickListener;

/**
 * First onboarding page: tells what the app needs and asks for notifications (Android 13 and up)
 * before going on; storage access itself is asked for once onboarding is done.
 */
public class Storage_permission_fragment extends Fragment {
    /**
     * Code handed to CallbackAdapter together with this fragment; what it selects is decided
     * inside CallbackAdapter.
     */
    public static final int REQUEST_NONE = 0;

    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackAdapter(REQUEST_NONE, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_storage_permission, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.next_button).setOnClickListener(v -> {
            // SDK 33 is the first release where POST_NOTIFICATIONS must be granted at runtime; on
            // older releases, or once it is granted, no dialog is shown.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                new MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.notifications_title)
                        .setMessage(R.string.notifications_message)
                        .setPositiveButton(R.string.allow, new PostNotificationsClickListener(this))
                        .setNegativeButton(R.string.skip, new OnboardingClickListener(this))
                        .show();
            } else {
                ((On_boarding_activity) requireActivity()).navigate(OnboardingDirections.actionNext());
            }
        });
    }
}
