/*
 * Handles clicks for several screens through one View.OnClickListener, choosing an action by kind
 * and casting target to the type that action needs. Kind 1 navigates from Home to the manage-apps
 * destination, 2 dismisses a Dialog, and 3 switches which of two scan-type views is enabled. Kind
 * 4 builds and shows the premium-plan bottom sheet for a Buy_premium. Any other kind runs the
 * storage-permission flow for a Storage_persission_activity. If kind and target type don't match,
 * the cast throws ClassCastException at click time, not at construction.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.security.aviro.Home;
import com.security.aviro.R;
import com.security.aviro.UI.Buy_premium;
import com.security.aviro.UI.Storage_persission_activity;

import app.ui.listeners.PlanCardClickListener;
import app.ui.listeners.PremiumDismissListener;

import androidx.core.app.ActivityCompat;

import app.util.AppUtils;

import androidx.core.content.ContextCompat;

import app.databinding.PlanOptions;
import databinding.ScanPanelViews;

import androidx.navigation.ActionOnlyNavDirections;

import ui.ViewClickDispatcher;

import app.appmanager.ActionClickListener;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 1 to 4 have their own cases, and every other value,
     * including 0 and negatives, goes to the storage-permission default.
     */
    public final int kind;
    /**
     * Its runtime type must match the branch that kind selects.
     */
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                Home home = (Home) obj;
                // Dereferencing home makes a null target fail here with NullPointerException
                // before any navigation starts.
                home.getClass();
                // Navigation runs from the controller that home.requireActivity() returns.
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_home2_to_manage_apps2), home.requireActivity());
                return;
            // The target must be a Dialog; dismissing it is the only effect.
            case 2:
                ((Dialog) obj).dismiss();
                return;
            case 3:
                ScanPanelViews scanPanelViews = (ScanPanelViews) obj;
                // The two views end up in opposite states whatever they were before, so a second
                // click changes nothing.
                scanPanelViews.scanTypeView.setEnabled(true);
                scanPanelViews.otherScanTypeView.setEnabled(false);
                return;
            case 4:
                Buy_premium bottomSheet = (Buy_premium) obj;
                int i5 = Buy_premium.REQUEST_NONE;
                // The layout is inflated without a parent and not attached, so the bottom-sheet
                // dialog becomes its container once setContentView is called.
                View inflated_layout = LayoutInflater.from(bottomSheet.requireContext()).inflate(R.layout.premium_plan_bottom_sheet, (ViewGroup) null, false);

                // i6 always holds the id currently being looked up, so when a lookup fails the
                // exception below can name the view. For example, if materialTextView7 is absent,
                // the chain stops with i6 equal to R.id.materialTextView7.
                int i6 = R.id.checkout;
                // Each lookup runs only if the previous one succeeded, so the first missing view
                // in this order decides the error.
                MaterialButton checkout_button = ViewBindings.findChildViewById(inflated_layout, R.id.checkout);
                if (checkout_button != null) {
                    i6 = R.id.materialTextView10;
                    MaterialTextView text_view10 = ViewBindings.findChildViewById(inflated_layout, R.id.materialTextView10);
                    if (text_view10 != null) {
                        i6 = R.id.materialTextView11;
                        MaterialTextView text_view11 = ViewBindings.findChildViewById(inflated_layout, R.id.materialTextView11);
                        if (text_view11 != null) {
                            i6 = R.id.materialTextView13;
                            MaterialTextView text_view13 = ViewBindings.findChildViewById(inflated_layout, R.id.materialTextView13);
                            if (text_view13 != null) {
                                i6 = R.id.materialTextView14;
                                MaterialTextView text_view14 = ViewBindings.findChildViewById(inflated_layout, R.id.materialTextView14);
                                if (text_view14 != null) {
                                    i6 = R.id.materialTextView5;
                                    MaterialTextView text_view5 = ViewBindings.findChildViewById(inflated_layout, R.id.materialTextView5);
                                    if (text_view5 != null) {
                                        i6 = R.id.materialTextView6;
                                        MaterialTextView text_view6 = ViewBindings.findChildViewById(inflated_layout, R.id.materialTextView6);
                                        if (text_view6 != null) {
                                            i6 = R.id.materialTextView7;
                                            MaterialTextView text_view7 = ViewBindings.findChildViewById(inflated_layout, R.id.materialTextView7);
                                            if (text_view7 != null) {
                                                i6 = R.id.materialTextView8;
                                                MaterialTextView text_view8 = ViewBindings.findChildViewById(inflated_layout, R.id.materialTextView8);
                                                if (text_view8 != null) {
                                                    i6 = R.id.materialTextView9;
                                                    MaterialTextView text_view9 = ViewBindings.findChildViewById(inflated_layout, R.id.materialTextView9);
                                                    if (text_view9 != null) {
                                                        i6 = R.id.monthly;
                                                        MaterialCardView monthly_button = ViewBindings.findChildViewById(inflated_layout, R.id.monthly);
                                                        if (monthly_button != null) {
                                                            i6 = R.id.monthly_checkbox;
                                                            RadioButton monthly_checkbox = ViewBindings.findChildViewById(inflated_layout, R.id.monthly_checkbox);
                                                            if (monthly_checkbox != null) {
                                                                i6 = R.id.yearly;
                                                                MaterialCardView yearly_button = ViewBindings.findChildViewById(inflated_layout, R.id.yearly);
                                                                if (yearly_button != null) {
                                                                    i6 = R.id.yearly_checkbox;
                                                                    RadioButton yearly_radio_button = ViewBindings.findChildViewById(inflated_layout, R.id.yearly_checkbox);
                                                                    if (yearly_radio_button != null) {

                                                                        // The cast assumes the root element of
                                                                        // premium_plan_bottom_sheet is a ConstraintLayout.
                                                                        ConstraintLayout root_layout = (ConstraintLayout) inflated_layout;
                                                                        // The plan-card listeners get this one holder, so
                                                                        // they work on the same view instances this method
                                                                        // configures.
                                                                        PlanOptions premiumPlanUi = new PlanOptions(root_layout, checkout_button, text_view10, text_view11, text_view13, text_view14, text_view5, text_view6, text_view9, monthly_button, monthly_checkbox, yearly_button, yearly_radio_button);
                                                                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(bottomSheet.requireContext());
                                                                        bottomSheetDialog.setContentView(root_layout);
                                                                        // The sheet's selectedSku and selectedOfferToken
                                                                        // appear in text_view6 and text_view9 when the sheet
                                                                        // opens.
                                                                        text_view6.setText(bottomSheet.selectedSku);
                                                                        text_view9.setText(bottomSheet.selectedOfferToken);
                                                                        // Both radio buttons are made non-clickable, so the
                                                                        // selection can change only through the card
                                                                        // listeners set below.
                                                                        yearly_radio_button.setClickable(false);
                                                                        monthly_checkbox.setClickable(false);
                                                                        // The yearly plan starts selected: its radio button
                                                                        // and card are both checked, and the card gets a
                                                                        // 2-pixel stroke.
                                                                        yearly_radio_button.setChecked(true);
                                                                        yearly_button.setChecked(true);
                                                                        yearly_button.setStrokeWidth(2);

                                                                        // The monthly card uses ActionClickListener with
                                                                        // code 2, and the yearly card uses
                                                                        // PlanCardClickListener. Both receive the same
                                                                        // Buy_premium and PlanOptions.
                                                                        monthly_button.setOnClickListener(new ActionClickListener(bottomSheet, 2, premiumPlanUi));
                                                                        yearly_button.setOnClickListener(new PlanCardClickListener(bottomSheet, premiumPlanUi));
                                                                        // Checkout reuses the dispatcher pattern with kind 3
                                                                        // and the Buy_premium as its target.
                                                                        checkout_button.setOnClickListener(new ViewClickDispatcher(3, bottomSheet));

                                                                        bottomSheetDialog.show();
                                                                        // PremiumDismissListener gets the Buy_premium, so
                                                                        // the owning fragment is involved when the sheet is
                                                                        // dismissed.
                                                                        bottomSheetDialog.setOnDismissListener(new PremiumDismissListener(bottomSheet));

                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns i6 into the full
                // resource name, which becomes the message of the thrown NullPointerException.
                String resourceName = inflated_layout.getResources().getResourceName(i6);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                Storage_persission_activity storagePersission = (Storage_persission_activity) obj;
                // As in case 1, a null activity fails here before any permission check.
                storagePersission.getClass();
                // On API 30 and above, broad storage access means all-files access, so this branch
                // checks Environment.isExternalStorageManager and returns at once if it has
                // already been granted.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        return;
                    }
                    // Opens the all-files-access screen for this app. The package URI built by
                    // Uri.fromParts scopes the settings screen to this package instead of the
                    // general list.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.fromParts("package", storagePersission.getPackageName(), null));
                        storagePersission.startActivity(intent);
                        return;
                    } catch (Exception e2) {
                        Toast.makeText(storagePersission, "ALLOW STORAGE PERMISSION", 0).show();
                        Intent intent2 = new Intent();
                        intent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent2.setData(Uri.fromParts("package", storagePersission.getPackageName(), null));
                        storagePersission.startActivity(intent2);
                        return;
                    }
                } else if (ContextCompat.checkSelfPermission(storagePersission, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    return;
                } else {
                    // The permission launcher is used only when Android reports that a rationale
                    // should be shown. When that flag is false, which is also its value before the
                    // first request, control moves on to the settings path.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(storagePersission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        storagePersission.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    }
                    // Without the system prompt, the user is told to allow the permission and then
                    // taken to this app's details settings, scoped by the same package URI.
                    Toast toast = Toast.makeText(storagePersission, "ALLOW PERMISSION", 0);
                    toast.show();
                    Intent intent3 = new Intent();
                    intent3.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent3.setData(Uri.fromParts("package", storagePersission.getPackageName(), null));
                    storagePersission.startActivity(intent3);
                    return;
                }
        }
    }
}
