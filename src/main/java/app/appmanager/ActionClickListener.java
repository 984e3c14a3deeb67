/*
 * Handles three kinds of click, chosen by kind, and casts first and second to different types for
 * each kind. Kind 0 shares an installed app's APK through a FileProvider content URI and a
 * chooser. Kind 1 copies the hour and minute from a MaterialTimePicker held in a one-element array
 * into a panel's time text. Any other kind moves the plan selection to the primary card. If kind
 * and the argument types don't match, the first cast throws ClassCastException.
 */
package app.appmanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;

import com.google.android.material.card.MaterialCardView;
import com.security.aviro.Manage_apps.Detail_app_manager;
import com.security.aviro.UI.Buy_premium;

import app.databinding.PlanOptions;
import databinding.ScanPanelViews;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Click listener for sharing the APK in Detail_app_manager (kind 0), showing the picked time (kind 1) and selecting the primary plan in Buy_premium (other kinds). */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first, second;
    public ActionClickListener(Object first, int kind, Object second) {
        this.kind = kind; this.first = first; this.second = second;
    }
    @Override public void onClick(View v) {
        switch (kind) {
            case 0: {
                Detail_app_manager activity = (Detail_app_manager) first;
                ApplicationInfo applicationInfo = (ApplicationInfo) second;
                Context context = activity.requireContext();
                // The authority has to match a FileProvider declared by the app, and the APK path
                // has to fall under that provider's configured paths; otherwise getUriForFile
                // throws IllegalArgumentException.
                String authority = activity.requireActivity().getPackageName() + ".provider";
                // The installed APK itself (e.g. /data/app/x/base.apk) is the shared file.
                File apkFile = new File(applicationInfo.publicSourceDir);
                Uri apkUri = FileProvider.getUriForFile(context, authority, apkFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                Intent chooser = Intent.createChooser(shareIntent, "Share File");
                shareIntent.setType("application/vnd.android.package-archive");
                shareIntent.putExtra(Intent.EXTRA_STREAM, apkUri);
                // Receivers get this read grant with the intent; the loop below also grants it
                // directly to every app that can handle the share.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The apps that can receive the share, not the chooser, are granted read access.
                List<ResolveInfo> resInfoList = activity.requireActivity().getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.requireActivity().grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // The chooser is launched, not shareIntent, so the user always picks the target
                // app even if a default exists.
                activity.startActivity(chooser);
                break;
            }
            case 1: {
                com.google.android.material.timepicker.MaterialTimePicker[] listener = (com.google.android.material.timepicker.MaterialTimePicker[]) first;
                ScanPanelViews panel = (ScanPanelViews) second;
                // The current date and seconds are kept; only the hour and minute are replaced,
                // and only those are formatted.
                Calendar calendar = Calendar.getInstance();
                // MaterialTimePicker reports hours from 0 to 23, so % 24 leaves them unchanged;
                // for example 14 stays 14.
                calendar.set(Calendar.HOUR_OF_DAY, listener[0].getHour() % 24);
                calendar.set(Calendar.MINUTE, listener[0].getMinute());
                // Gives a 12-hour clock with an AM/PM marker; in an English locale 14:05 becomes
                // "02:05 PM".
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                String formattedTime = timeFormat.format(calendar.getTime());
                panel.timeText.setText(formattedTime);
                break;
            }
            default: {
                Buy_premium listener = (Buy_premium) first;
                PlanOptions options = (PlanOptions) second;
                // Reset on every click, even when the primary plan is already chosen and nothing
                // else changes.
                listener.purchasesReady = false;
                // Returns early in effect if the primary card is already checked, so repeated taps
                // don't touch the secondary card.
                if (!options.primaryCard.isChecked()) {
                    options.primaryCard.setChecked(true);
                    ((RadioButton) options.primaryRadio).setChecked(true);
                    // A stroke width of 2 on the chosen card and 0 on the other is the visual mark
                    // of the selection.
                    options.primaryCard.setStrokeWidth(2);

                    MaterialCardView secondaryCard = (MaterialCardView) options.secondaryCard;
                    secondaryCard.setChecked(false);
                    secondaryCard.setStrokeWidth(0);
                    ((RadioButton) options.secondaryRadio).setChecked(false);
                }
                break;
            }
        }
    }
}
