/*
 * Dialog listener whose kind picks one of three actions on the fragment it holds. Kind 0 resets a
 * lock screen's app-lock PIN, and kind 1 leaves an app detail screen and opens the system
 * usage-access settings. Any other kind records auto-start as enabled and opens an autostart
 * manager screen. Each branch casts fragment to a specific type, so kind and fragment must be
 * paired to match.
 */
package app.ui.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.helpers.ContentUtils;
import com.security.aviro.Lock_screen;
import com.security.aviro.Manage_apps.Detail_app_manager;
import com.security.aviro.Start_up.On_boarding_2;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Fragment fragment;

   public SettingsClickListener(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0: {
            // Besides blanking the PIN fields and the saved question and answer, this turns
            // app_lock_switch off, so the app lock is switched off as part of the reset.
            Lock_screen lockScreen = (Lock_screen)this.fragment;
            lockScreen.enteredPin = "";
            lockScreen.savedPin = "";
            lockScreen.prefs.edit().putString("App_lock_password", "").apply();
            lockScreen.prefs.edit().putString("forget_password_question", "").apply();
            lockScreen.prefs.edit().putString("forget_password_answer", "").apply();
            lockScreen.prefs.edit().putBoolean("app_lock_switch", false).apply();
            lockScreen.binding.toolbar.setTitle("Set new PIN");
            break;
         }
         case 1: {
            Detail_app_manager detailFragment = (Detail_app_manager)this.fragment;
            // Pops the detail screen first, then launches the usage access settings screen through
            // the hosting activity.
            ContentUtils.findNavController(detailFragment.requireView()).navigateUp();
            detailFragment.requireActivity().startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
            break;
         }
         default: {
            On_boarding_2 onBoarding = (On_boarding_2)this.fragment;
            // The flag is written before the launch, so it is saved even if startActivity throws
            // because that component is not installed.
            onBoarding.requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE).edit().putBoolean("enable_auto_start", true).apply();
            // Opens the MIUI autostart management screen
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            onBoarding.startActivity(intent);
         }
      }

   }
}
