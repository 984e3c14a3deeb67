/*
 * Builds a non-cancelable loading dialog up front, gives the Continue button to
 * ScanNavClickListener with kind 1, and, on a matching manufacturer without enable_auto_start
 * stored, shows a prompt whose positive button uses SettingsClickListener with kind 2. The loading
 * dialog is only created here, not shown; onDestroyView dismisses it so it does not outlive the
 * view.
 */
package com.security.aviro.Start_up;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.security.aviro.R;

import app.scan.ScanNavClickListener;
import app.ui.handlers.SettingsClickListener;

/**
 * Last onboarding page. Continue stores the user id and the end of the first run and opens
 * Host_Activity; on MIUI it first offers the auto-start settings, which scans of new apps need.
 */
public class On_boarding_2 extends Fragment {
    public boolean canProceed = true;
    /** Shown while Host_Activity starts. */
    public Dialog dialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_on_boarding_2, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // setCancelable(false) stops back presses and outside taps from closing the dialog.
        dialog = new MaterialAlertDialogBuilder(requireContext()).setView(R.layout.dialog_loading_progress).setCancelable(false).create();
        view.findViewById(R.id.continue_button).setOnClickListener(new ScanNavClickListener(1, this));
        // equalsIgnoreCase accepts any capitalisation of the manufacturer name; the prompt comes
        // back on each view creation until enable_auto_start is stored as true.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                && !requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE).getBoolean("enable_auto_start", false)) {
            new MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Enable auto start feature to scan new apps & files")
                    .setPositiveButton("Enable now", new SettingsClickListener(2, this))
                    .setNegativeButton("not now", null)
                    .show();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // dialog is assigned in onViewCreated, which runs before onDestroyView, and dismissing a
        // dialog that was never shown does nothing.
        dialog.dismiss();
    }
}
