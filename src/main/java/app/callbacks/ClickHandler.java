package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.security.aviro.R;
import com.security.aviro.Safe_Folder.Safe_folder;
import com.security.aviro.Security_scan.MalwareScannerService;
import com.security.aviro.UI.Realtime_protection;

import app.scan.ScanServiceUtils;
import app.ui.handlers.AppFlags;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.RealtimeOffDialogListener;
import app.util.AppUtils;
import app.util.PathAnimator;
import compat.ResourceCompat;
import dialogs.AlertDialogBuilder;
import navigation.ActionDirections;

/**
 * One listener for two fragments: index 0 expects Safe_folder, any other index
 * Realtime_protection, or the cast fails.
 */
public final class ClickHandler implements View.OnClickListener {

    public final Fragment provider;
    public final int index;
    
    public ClickHandler(final int index, final Fragment provider) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                Safe_folder folder = (Safe_folder) provider;
                int mode = Safe_folder.DEFAULT_MODE;
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                // Lets the user pick several images in one go.
                photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);

                folder.pickImageLauncher.a(photoPickerIntent);

                break;
            default:
                Realtime_protection realtime = (Realtime_protection) provider;
                int val = Realtime_protection.ZERO_VALUE;
                if (AppFlags.isPremium) {
                    Intent intent = new Intent(realtime.f0().getApplicationContext(),
                            MalwareScannerService.class);
                    if (realtime.preferences.getBoolean("realtime_for_files", false)) {
                        // Already on: ask before switching realtime protection off
                        AlertDialogBuilder builder = new AlertDialogBuilder(realtime.h0());
                        AlertController.AlertParams params = builder.params;
                        params.e = "Stop Realtime";
                        params.g = "Your device will no more protected by upcoming threat or viruses";
                        params.n = false;
                        // Switching off is left to the listener, which receives the service
                        // intent.
                        builder.setPositiveButton("Stop Now", new RealtimeOffDialogListener(realtime, intent));
                        builder.setNegativeButton("Cancel", new DismissDialogListener());
                        builder.show();
                    } else {
                        MaterialButton button = realtime.binding.protectionButton;
                        Context context = realtime.h0();
                        Object lock = ResourceCompat.lock;
                        button.setBackgroundColor(ResourceCompat.NavBarColorResolver.getBackgroundColor(context,
                                R.color.card_background_color));
                        realtime.binding.protectionButton.setTextColor(
                                ResourceCompat.NavBarColorResolver.getBackgroundColor(realtime.h0(),
                                        R.color.background_color));
                        realtime.binding.protectionButton.setText("Realtime protection is ON");
                        // Persists the ON state that the branch above reads on the next click.
                        realtime.preferences.edit().putBoolean("realtime_for_files", true).apply();
                        // Any running MalwareScannerService is stopped before startMonitoring is
                        // called.
                        realtime.f0().stopService(intent);
                        ScanServiceUtils.startMonitoring(realtime.h0());
                        realtime.binding.offStateDetails.setVisibility(View.GONE);
                        realtime.binding.offStateHeader.setVisibility(View.GONE);
                        realtime.binding.animationView.setVisibility(View.VISIBLE);
                        realtime.binding.animationView.start();
                        Path path = new Path();
                        // A clockwise circle of radius 20 around the origin, passed to
                        // PathAnimator.
                        path.addCircle(0.0F, 0.0F, 20.0F, Path.Direction.CW);
                        PathAnimator.animate(realtime.binding.animationView, path, 16, 1);
                    }
                } else {
                    // Without premium nothing is toggled; the user is routed to the purchase
                    // screen.
                    AppUtils.navigate(new ActionDirections(R.id.action_global_buy_premium), realtime.f0());
                }
                break;
        }
    }
}
