/*
 * Turns real-time file protection off when the dialog button is pressed. It saves the setting,
 * stops the service named by the stored intent, calls ScanServiceUtils.startScanService, and
 * repaints the status button and surrounding views to the off state.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.security.aviro.R;
import com.security.aviro.UI.Realtime_protection;

import app.scan.ScanServiceUtils;

public final class RealtimeOffDialogListener implements DialogInterface.OnClickListener {
    public final Realtime_protection activity;
    public final Intent intent;

    public RealtimeOffDialogListener(Realtime_protection activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Realtime_protection protection = activity;
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so reads that follow see false.
        protection.prefs.edit().putBoolean("realtime_for_files", false).apply();
        Intent intent2 = intent;
        protection.requireActivity().stopService(intent2);
        ScanServiceUtils.startScanService(protection.requireContext());
        MaterialButton statusButton = protection.binding.realtimeButton;
        Context context = protection.requireContext();
        // The button gets a red background, white text and the OFF label; the explanatory text and
        // layout become visible, and GONE removes the ripple from the layout.
        statusButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        protection.binding.realtimeButton.setTextColor(ContextCompat.getColor(protection.requireContext(), R.color.white));
        protection.binding.realtimeButton.setText("Realtime protection is OFF");
        protection.binding.materialTextView3.setVisibility(View.VISIBLE);
        protection.binding.constraintLayout3.setVisibility(View.VISIBLE);
        protection.binding.ripple.setVisibility(View.GONE);
    }
}
