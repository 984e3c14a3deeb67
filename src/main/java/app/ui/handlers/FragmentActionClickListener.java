/*
 * Dispatches a click on kind to one of three actions: 0 navigates from Home to realtime
 * protection, 1 clears the clipboard for Scan_details, and any other kind opens a system
 * permission editor for Fragment_permission and posts a delayed DeferredAction. Every branch calls
 * requireActivity() at click time, so the fragment must still be attached.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import applock.DeferredAction;
import com.security.aviro.Home;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Scan_details;
import com.security.aviro.Start_up.Fragment_permission;
import androidx.navigation.ActionOnlyNavDirections;

/**
 * One listener type serves three fragments. kind picks the branch and the fragment type it casts
 * to, so a kind paired with the wrong fragment throws ClassCastException.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
   public final int kind;
   public final Fragment fragment;

   public FragmentActionClickListener(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            Home home = (Home) this.fragment;
            // The action id is resolved against the navigation graph at click time, not when the
            // listener is built.
            AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_home2_to_realtime_protection), home.requireActivity());
            break;
         }
         case 1: {
            Scan_details scanDetails = (Scan_details) this.fragment;
            boolean cleared = AppUtils.clearClipboard(scanDetails.requireActivity());
            AppUtils.showToast(scanDetails.requireActivity(), false, cleared ? "Clipboard cleared" : "Error");
            // The clipboard view is hidden only when clearing succeeded, so after a failure it
            // stays on screen next to the "Error" toast.
            if (cleared) {
               scanDetails.binding.clipboardView.setVisibility(View.GONE);
            }
            break;
         }
         // default catches every kind other than 0 and 1; Fragment_permission passes 2.
         default: {
            // The flag written below is what Fragment_permission.onResume accepts in place of
            // canDrawOverlays on this manufacturer, so after one tap its overlay button reads as
            // granted whether or not the setting was changed.
            Fragment_permission permissionFragment = (Fragment_permission) this.fragment;
            // The flag is applied before the activity starts, so an exception from startActivity
            // does not undo it.
            permissionFragment.requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE).edit().putBoolean("xiaomi_overlay_once", true).apply();
            // Opens the MIUI permission editor for this app
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            // setClassName makes the intent explicit, so only that exact component can receive it;
            // on a device without it, startActivity throws ActivityNotFoundException.
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            // The editor receives this app's package name, read from the running activity.
            intent.putExtra("extra_pkgname", permissionFragment.requireActivity().getPackageName());
            // The activity is started through the fragment, so this also needs the fragment to be
            // attached.
            permissionFragment.startActivity(intent);
            // A DeferredAction for this fragment is then posted
            // to the main thread and runs 3.5 seconds later.
            Toast.makeText(permissionFragment.requireContext(), "Enable Display popup while running in background", Toast.LENGTH_LONG).show();
            (new Handler(Looper.getMainLooper())).postDelayed(new DeferredAction(1, permissionFragment), 3500L);
         }
      }

   }
}
