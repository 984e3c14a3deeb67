/*
 * One class serves three roles, chosen by which interface method is called, and each role casts
 * owner and extra differently. As a TaskRunner task it returns a job's event count. As an insets
 * listener it pads a view's bottom, and as a preference click handler it builds and shows the
 * auto-scan bottom sheet. The click handler checks that every required child view exists, then
 * wires listeners around a shared ScanPanelViews and a one-slot picker array. Depending on saved
 * preferences it shows either the scheduling form or the existing schedule.
 */
package app.scheduling;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.Preference;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.security.aviro.R;
import com.security.aviro.Settings.Settings_Fragment;

import app.scan.MultiActionClickListener;
import app.ui.clicks.ClickDispatcher;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.ScanTypeClickListener;
import autoscan.AutoScanCancelListener;
import autoscan.AutoScanScheduleListener;
import databinding.ScanPanelViews;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import jobs.JobRequest;
import systembar.SystemBarStyler;
import sync.TaskRunner;
import androidx.viewbinding.ViewBindings;

public final class ScanScheduleHandler implements TaskRunner.Task, OnApplyWindowInsetsListener, Preference.OnPreferenceClickListener {
   public final Object owner;
   public final Object extra;


   public ScanScheduleHandler(Object owner, Object extra) {
      this.owner = owner;
      this.extra = extra;
   }

   @Override
   public Object execute() {
      // Requires owner to be a SchedulerContext and extra a JobRequest; the count comes straight
      // from the store.
      SchedulerContext context = (SchedulerContext)this.owner;
      JobRequest job = (JobRequest)this.extra;
      return context.store.getEventCount(job);
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      SystemBarStyler styler = (SystemBarStyler)this.owner;
      View target = (View)this.extra;
      // Left, top and right padding are kept, and the bottom is replaced rather than added to. An
      // inset of 48 for type mask 7 sets the bottom padding to 48, whatever it was before.
      target.setPadding(target.getPaddingLeft(), target.getPaddingTop(), target.getPaddingRight(), 0 + insets.getInsets(7).bottom);
      return insets;
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      // Here owner must be a Settings_Fragment.SettingsHost and extra the SharedPreferences that
      // hold the auto-scan settings.
      Settings_Fragment.SettingsHost host = (Settings_Fragment.SettingsHost)this.owner;
      SharedPreferences prefs = (SharedPreferences)this.extra;
      // A one-element array lets the time listener and the set button share one picker reference
      // and replace it after this method has returned.
      MaterialTimePicker[] pickers = new MaterialTimePicker[1];
      // The layout is inflated without a parent, so its root becomes the dialog content directly.
      View root = LayoutInflater.from(host.requireContext()).inflate(R.layout.auto_scan, null, false);
      // missingId is set to each view's ID before that view is looked up, so when the chain stops
      // it holds the first ID not found. If auto_full_scan exists but auto_quick_scan does not,
      // missingId ends as auto_quick_scan and the exception below names it.
      int missingId = R.id.auto_full_scan;
      Button fullScanButton = ViewBindings.findChildViewById(root, R.id.auto_full_scan);
      if (fullScanButton != null) {
         missingId = R.id.auto_quick_scan;
         Button quickScanButton = ViewBindings.findChildViewById(root, R.id.auto_quick_scan);
         if (quickScanButton != null) {
            missingId = R.id.auto_scan_heading;
            // The headings, the note and pick_time are only checked for presence and are not kept
            // afterwards.
            if (ViewBindings.findChildViewById(root, R.id.auto_scan_heading) != null) {
               missingId = R.id.ecery_day_scan_text;
               if (ViewBindings.findChildViewById(root, R.id.ecery_day_scan_text) != null) {
                  missingId = R.id.edit_scan;
                  ImageView editScan = ViewBindings.findChildViewById(root, R.id.edit_scan);
                  if (editScan != null) {
                     missingId = R.id.note;
                     if (ViewBindings.findChildViewById(root, R.id.note) != null) {
                        missingId = R.id.pick_time;
                        if (ViewBindings.findChildViewById(root, R.id.pick_time) != null) {
                           missingId = R.id.remove_schedulled_scan;
                           ImageView removeScheduledScan = ViewBindings.findChildViewById(root, R.id.remove_schedulled_scan);
                           if (removeScheduledScan != null) {
                              missingId = R.id.scan_every_day;
                              SwitchMaterial scanEveryDay = ViewBindings.findChildViewById(root, R.id.scan_every_day);
                              if (scanEveryDay != null) {
                                 missingId = R.id.scan_time;
                                 MaterialTextView scanTime = ViewBindings.findChildViewById(root, R.id.scan_time);
                                 if (scanTime != null) {
                                    missingId = R.id.schedule_scan;
                                    ConstraintLayout scheduleScan = ViewBindings.findChildViewById(root, R.id.schedule_scan);
                                    if (scheduleScan != null) {
                                       missingId = R.id.scheduled_auto_scan_heading;
                                       if (ViewBindings.findChildViewById(root, R.id.scheduled_auto_scan_heading) != null) {
                                          missingId = R.id.scheduled_ecery_day_scan_text;
                                          TextView scheduledInterval = ViewBindings.findChildViewById(root, R.id.scheduled_ecery_day_scan_text);
                                          if (scheduledInterval != null) {
                                             missingId = R.id.scheduled_scan;
                                             ConstraintLayout scheduledScan = ViewBindings.findChildViewById(root, R.id.scheduled_scan);
                                             if (scheduledScan != null) {
                                                missingId = R.id.scheduled_scan_time;
                                                MaterialTextView scheduledScanTime = ViewBindings.findChildViewById(root, R.id.scheduled_scan_time);
                                                if (scheduledScanTime != null) {
                                                   // scheduled_scan_type is looked up without setting
                                                   // missingId first; the else branch below sets it
                                                   // when the view is absent.
                                                   TextView scheduledScanType = ViewBindings.findChildViewById(root, R.id.scheduled_scan_type);
                                                   if (scheduledScanType != null) {
                                                      // The root is cast to ConstraintLayout, so the
                                                      // layout's root element must be one or this throws
                                                      // ClassCastException.
                                                      ConstraintLayout layout = (ConstraintLayout)root;
                                                      MaterialButton setAutoScan = ViewBindings.findChildViewById(root, R.id.set_auto_scan);
                                                      if (setAutoScan != null) {
                                                         // The root layout is passed twice, and every view
                                                         // the listeners need travels in this one holder.
                                                         ScanPanelViews panel = new ScanPanelViews(layout, fullScanButton, quickScanButton, editScan, removeScheduledScan, scanEveryDay, scanTime, scheduleScan, scheduledInterval, scheduledScan, scheduledScanTime, scheduledScanType, layout, setAutoScan);
                                                         BottomSheetDialog dialog = new BottomSheetDialog(host.requireContext());
                                                         dialog.setContentView(layout);
                                                         // An absent or empty auto_scan_time means nothing is
                                                         // scheduled yet, so the summary panel is hidden and
                                                         // the form stays visible.
                                                         if (prefs.getString("auto_scan_time", "").equals("")) {
                                                            scheduledScan.setVisibility(View.GONE);
                                                         } else {
                                                            // When a time is saved, the form is hidden and the
                                                            // summary is filled from the saved time, type and
                                                            // interval.
                                                            scheduleScan.setVisibility(View.GONE);
                                                            scheduledScanTime.setText(prefs.getString("auto_scan_time", ""));
                                                            // The saved type gets " scan" appended, so a saved
                                                            // type X displays as "X scan", and an empty type
                                                            // shows just " scan".
                                                            scheduledScanType.setText(prefs.getString("auto_scan_type", "") + " scan");
                                                            // Any saved interval containing "Later" is shown as
                                                            // plain "Later"; other intervals are shown as
                                                            // stored.
                                                            if (prefs.getString("auto_scan_interval", "").contains("Later")) {
                                                               scheduledInterval.setText("Later");
                                                            } else {
                                                               scheduledInterval.setText(prefs.getString("auto_scan_interval", ""));
                                                            }

                                                            // The remove and edit listeners are attached only
                                                            // when a schedule exists, since their views sit in
                                                            // the summary panel.
                                                            removeScheduledScan.setOnClickListener(new AutoScanCancelListener(host, prefs, dialog));
                                                            editScan.setOnClickListener(new ActionClickListener(3, panel));
                                                         }

                                                         // These listeners are attached in both states. The
                                                         // time listener and the set button receive the same
                                                         // pickers array and panel, so they see the same
                                                         // picker slot.
                                                         scanTime.setOnClickListener(new MultiActionClickListener(host, pickers, panel, 1));
                                                         quickScanButton.setOnClickListener(new ScanTypeClickListener(3, panel));
                                                         fullScanButton.setOnClickListener(new ClickDispatcher(3, panel));
                                                         setAutoScan.setOnClickListener(new AutoScanScheduleListener(host, panel, prefs, pickers, dialog));
                                                         // The dialog is shown only after every listener is
                                                         // attached, so no tap can reach an unwired view.
                                                         dialog.show();
                                                         // Returning true marks the preference click as
                                                         // handled.
                                                         return true;
                                                      }
                                                      // Reached only when set_auto_scan is missing, so the
                                                      // exception names it.
                                                      missingId = R.id.set_auto_scan;
                                                   } else {
                                                      missingId = R.id.scheduled_scan_type;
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
         }
      }

      // Reached only when some required view is absent; getResourceName turns the numeric ID into
      // its resource name for the message.
      Resources resources = root.getResources();
      String resourceName = resources.getResourceName(missingId);
      StringBuilder builder = new StringBuilder("Missing required view with ID: ");
      builder.append(resourceName);
      String message = builder.toString();
      throw new NullPointerException(message);
   }
}
