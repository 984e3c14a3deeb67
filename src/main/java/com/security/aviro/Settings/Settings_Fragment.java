/*
 * Puts a toolbar over the preference list. The nested SettingsHost loads root_preferences, sets
 * the theme list from the stored int, and attaches listeners: itself for theme changes and for the
 * three contact entries, and separate handler objects for auto scan, notifications and rate us.
 * The theme is kept twice, as the ListPreference's string value and as the int app_theme in the
 * app's preferences file; onPreferenceChange keeps the int in step with each choice.
 */
package com.security.aviro.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.R;

import app.callbacks.CallbackAdapter;
import app.scheduling.ScanScheduleHandler;
import app.ui.ListenerAdapter;
import app.util.AppUtils;

/**
 * Settings screen: a toolbar over SettingsHost, the preference list (res/xml/root_preferences).
 */
public class Settings_Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppUtils.bindToolbarNavigation((MaterialToolbar) view.findViewById(R.id.toolbar), view);
    }

    /**
     * The preferences: theme, auto scan, realtime notifications, rate us and the three contact
     * entries, whose keys are the type_contact values of the contact screen.
     */
    public static class SettingsHost extends PreferenceFragmentCompat
            implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

        @Override
        public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            SharedPreferences prefs = requireContext().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
            // findPreference returns null for a key that is missing from the XML, and the calls
            // below would then throw NullPointerException.
            ListPreference theme = findPreference("theme");
            // ListPreference values are strings, so the stored int is converted; with nothing
            // stored, 2 is shown, which onPreferenceChange maps to following the system.
            theme.setValue(String.valueOf(prefs.getInt("app_theme", 2)));
            theme.setOnPreferenceChangeListener(this);
            findPreference("auto_scan").setOnPreferenceClickListener(new ScanScheduleHandler(this, prefs));
            findPreference("notifications").setOnPreferenceClickListener(new CallbackAdapter(this));
            findPreference("rate_us").setOnPreferenceClickListener(new ListenerAdapter(this));
            // These keys also become type_contact in onPreferenceClick, so renaming one in the XML
            // changes what the contact screen receives.
            for (String key : new String[]{"report_a_bug", "feedback", "ask_custom_query"}) {
                findPreference(key).setOnPreferenceClickListener(this);
            }
        }

        /** Stores the theme as the int Host_Activity reads and applies it at once. */
        @Override
        public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
            // newValue is the chosen entry value as a string; a non-numeric entry would throw
            // NumberFormatException.
            int theme = Integer.parseInt((String) newValue);
            requireContext().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE)
                    .edit().putInt("app_theme", theme).apply();
            // Example: "1" stores 1 and forces night mode, "0" forces day mode, and any other
            // number follows the system.
            AppCompatDelegate.setDefaultNightMode(theme == 0 ? AppCompatDelegate.MODE_NIGHT_NO
                    : theme == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // Returning true lets the ListPreference store the new value too.
            return true;
        }

        /** Opens the contact screen for the entry's type. */
        @Override
        public boolean onPreferenceClick(@NonNull Preference preference) {
            Bundle args = new Bundle();
            // The preference key itself is passed, for example "feedback".
            args.putString("type_contact", preference.getKey());
            NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment3_to_fragment_contect, args);
            return true;
        }
    }
}
