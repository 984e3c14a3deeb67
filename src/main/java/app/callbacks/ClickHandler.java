/*
 * One click listener serves two screens: the index given at construction picks the branch and
 * decides how the provider fragment is cast. Index 0 opens a system picker for several images
 * through the safe-folder fragment's launcher. Any other index works the realtime file-protection
 * switch. When AppFlags.ratingShown is false, it navigates to the buy-premium destination instead.
 * When the stored preference says protection is on, it asks before turning it off; otherwise it
 * turns protection on, restyles the button and starts the ripple animation.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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

public final class ClickHandler implements View.OnClickListener {

    public final Fragment provider;
    public final int index;
    
    /**
     * The index must match the fragment type: 0 needs a Safe_folder and any other value needs a
     * Realtime_protection, or onClick throws ClassCastException.
     */
    public ClickHandler(final int index, final Fragment provider) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                Safe_folder folder = (Safe_folder) provider;
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);

                folder.pickImageLauncher.launch(photoPickerIntent);

                break;
            default:
                Realtime_protection realtime = (Realtime_protection) provider;
                if (AppFlags.ratingShown) {
                    // Explicit intent for MalwareScannerService, built from the application
                    // context; the off branch hands it to the dialog listener and the on branch
                    // uses it to stop the service.
                    Intent intent = new Intent(realtime.requireActivity().getApplicationContext(),
                            MalwareScannerService.class);
                    // The realtime_for_files preference holds the switch state and reads false
                    // when it was never written, so the first click turns protection on.
                    if (realtime.prefs.getBoolean("realtime_for_files", false)) {
                        // Already on: ask before switching realtime protection off
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(realtime.requireContext());
                        builder.setTitle("Stop Realtime");
                        builder.setMessage("Your device will no more protected by upcoming threat or viruses");
                        builder.setCancelable(false);
                        // Turning protection off is left to RealtimeOffDialogListener, which
                        // receives the fragment and the service intent; with setCancelable(false),
                        // back and outside taps don't close the dialog, only its buttons do.
                        builder.setPositiveButton("Stop Now", new RealtimeOffDialogListener(realtime, intent));
                        builder.setNegativeButton("Cancel", new DismissDialogListener());
                        builder.show();
                    } else {
                        MaterialButton button = realtime.binding.realtimeButton;
                        Context context = realtime.requireContext();
                        button.setBackgroundColor(ContextCompat.getColor(context,
                                R.color.card_background_color));
                        realtime.binding.realtimeButton.setTextColor(
                                ContextCompat.getColor(realtime.requireContext(),
                                        R.color.background_color));
                        realtime.binding.realtimeButton.setText("Realtime protection is ON");
                        // The flag is saved here, so the next click takes the confirmation branch
                        // above.
                        realtime.prefs.edit().putBoolean("realtime_for_files", true).apply();
                        // Any running scanner service is stopped before
                        // ScanServiceUtils.startMonitoring starts monitoring again.
                        realtime.requireActivity().stopService(intent);
                        ScanServiceUtils.startMonitoring(realtime.requireContext());
                        realtime.binding.materialTextView3.setVisibility(View.GONE);
                        realtime.binding.constraintLayout3.setVisibility(View.GONE);
                        realtime.binding.ripple.setVisibility(View.VISIBLE);
                        realtime.binding.ripple.startRipple();
                        // A clockwise circle of radius 20 around the origin is the path
                        // PathAnimator animates on the ripple view.
                        Path path = new Path();
                        path.addCircle(0.0F, 0.0F, 20.0F, Path.Direction.CW);
                        PathAnimator.startRipple(realtime.binding.ripple, path, 16, 1);
                    }
                } else {
                    // Without ratingShown, neither switch branch runs and the activity is sent to
                    // the global buy-premium action.
                    AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_global_buy_premium), realtime.requireActivity());
                }
                break;
        }
    }
}
