/*
 * Shows the results of the last scan in a scroll view: the threat count, the number of files
 * scanned, system-setting issues, and several cards whose visibility depends on preference flags.
 * onCreateView inflates the layout, checks every required child view by id, builds the binding and
 * opens the shared preferences. onViewCreated reads those preferences, so it depends on
 * onCreateView having run first. On each view creation, stored threat paths whose files no longer
 * exist are pruned, and the stored lists and count are rewritten. When AppFlags.ratingShown is
 * false, the b_2 fields keep AppUtils.loadNativeAd results so that onDestroyView can call a() on
 * them.
 */
package com.security.aviro.Security_scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.tb;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.security.aviro.R;

import callbacks.IssuesUpdatedCallback;

import databinding.ScanDetailsBinding;

import f3.i_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import t3.b_2;

import ui.ViewActionDispatcher;

import app.scan.SettingsIssuesAdapter;
import app.scan.ScanNavClickListener;
import app.scan.ScrollVisibilityListener;
import app.scan.SystemSettingsChecker;
import app.ui.clicks.NavClickListener;
import app.ui.clicks.ScanClickListener;
import app.ui.handlers.FragmentActionClickListener;
import app.ui.handlers.AppFlags;
import listeners.ClickDispatcher;
import app.util.AppUtils;

/**
 * The binding is usable only between onCreateView and onDestroyView; any code that touches binding
 * outside that window dereferences null.
 */
public class Scan_details extends Fragment {
    /**
     * Holds results of AppUtils.loadNativeAd for binding.homeNativeAd1 and homeNativeAd2. They
     * stay null until onViewCreated runs with AppFlags.ratingShown false, which is why
     * onDestroyView null-checks each before calling a().
     */
    public b_2 firstAnimator;
    public b_2 secondAnimator;
    public b_2 thirdAnimator;
    /**
     * Assigned at the end of onCreateView and set back to null in onDestroyView; onViewCreated and
     * updateIssues both dereference it without checks.
     */
    public ScanDetailsBinding binding;
    public boolean isActive = true;

    /**
     * Opened in onCreateView from the app's private preferences file, the same file Threat_list
     * opens, so both screens read and write the same saved_virus_list and last_scan_threats keys.
     */
    public SharedPreferences prefs;


    /**
     * Resolves each required child in a fixed order and stops at the first null lookup. viewId
     * always holds the id of the view just looked up, so the exception at the end names exactly
     * the missing one. The desc, icon, title and linearLayout5 ids must exist for the screen to
     * open, even though they are not passed to the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself; passing true would add it twice.
        View inflate = inflater.inflate(R.layout.fragmen_scan_details, container, false);

        int viewId;
        viewId = R.id.clear_clipboard;
        MaterialCardView clear_clipboard = ViewBindings.findChildViewById(inflate, viewId);
        if (clear_clipboard != null) {

            viewId = R.id.desc;
            MaterialTextView desc = ViewBindings.findChildViewById(inflate, viewId);
            if (desc != null) {

                viewId = R.id.desc2;
                MaterialTextView desc2 = ViewBindings.findChildViewById(inflate, viewId);
                if (desc2 != null) {

                    viewId = R.id.desc3;
                    MaterialTextView desc3 = ViewBindings.findChildViewById(inflate, viewId);
                    if (desc3 != null) {

                        viewId = R.id.desc4;
                        MaterialTextView desc4 = ViewBindings.findChildViewById(inflate, viewId);
                        if (desc4 != null) {

                            viewId = R.id.detected_text;
                            MaterialTextView detected_text = ViewBindings.findChildViewById(inflate, viewId);
                            if (detected_text != null) {

                                viewId = R.id.enable_button;
                                MaterialButton enable_button = ViewBindings.findChildViewById(inflate, viewId);
                                if (enable_button != null) {

                                    viewId = R.id.enable_button2;
                                    MaterialButton enable_button2 = ViewBindings.findChildViewById(inflate, viewId);
                                    if (enable_button2 != null) {

                                        viewId = R.id.enable_button3;
                                        MaterialButton enable_button3 = ViewBindings.findChildViewById(inflate, viewId);
                                        if (enable_button3 != null) {

                                            viewId = R.id.enable_button4;
                                            MaterialButton enable_button4 = ViewBindings.findChildViewById(inflate, viewId);
                                            if (enable_button4 != null) {

                                                viewId = R.id.home_native_ad_1;
                                                View home_native_ad_1 = ViewBindings.findChildViewById(inflate, viewId);
                                                if (home_native_ad_1 != null) {
                                                    // Each of the three slot views is passed through
                                                    // tb.a, and the result, not the raw view, goes into
                                                    // the binding.
                                                    tb f1 = tb.a(home_native_ad_1);

                                                    viewId = R.id.home_native_ad_2;
                                                    View home_native_ad_2 = ViewBindings.findChildViewById(inflate, viewId);
                                                    if (home_native_ad_2 != null) {
                                                        tb f2 = tb.a(home_native_ad_2);

                                                        viewId = R.id.home_native_ad_3;
                                                        View home_native_ad_3 = ViewBindings.findChildViewById(inflate, viewId);
                                                        if (home_native_ad_3 != null) {
                                                            tb f3 = tb.a(home_native_ad_3);

                                                            viewId = R.id.icon;
                                                            ImageView icon = ViewBindings.findChildViewById(inflate, viewId);
                                                            if (icon != null) {

                                                                viewId = R.id.icon2;
                                                                ImageView icon2 = ViewBindings.findChildViewById(inflate, viewId);
                                                                if (icon2 != null) {

                                                                    viewId = R.id.icon3;
                                                                    ImageView icon3 = ViewBindings.findChildViewById(inflate, viewId);
                                                                    if (icon3 != null) {

                                                                        viewId = R.id.icon4;
                                                                        ImageView icon4 = ViewBindings.findChildViewById(inflate, viewId);
                                                                        if (icon4 != null) {

                                                                            viewId = R.id.issues_card;
                                                                            MaterialCardView issues_card = ViewBindings.findChildViewById(inflate, viewId);
                                                                            if (issues_card != null) {

                                                                                viewId = R.id.like_us_on_play_store;
                                                                                MaterialCardView like_us_on_play_store = ViewBindings.findChildViewById(inflate, viewId);
                                                                                if (like_us_on_play_store != null) {

                                                                                    viewId = R.id.linearLayout5;
                                                                                    LinearLayout linearLayout5 = ViewBindings.findChildViewById(inflate, viewId);
                                                                                    if (linearLayout5 != null) {

                                                                                        viewId = R.id.no_of_files_scanned;
                                                                                        MaterialTextView no_of_files_scanned = ViewBindings.findChildViewById(inflate, viewId);
                                                                                        if (no_of_files_scanned != null) {

                                                                                            viewId = R.id.no_of_issues_found;
                                                                                            MaterialTextView no_of_issues_found = ViewBindings.findChildViewById(inflate, viewId);
                                                                                            if (no_of_issues_found != null) {

                                                                                                viewId = R.id.no_of_threat_detected;
                                                                                                MaterialTextView no_of_threat_detected = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                if (no_of_threat_detected != null) {

                                                                                                    viewId = R.id.outer_linear;
                                                                                                    LinearLayout outer_linear = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                    if (outer_linear != null) {
                                                                                                        // The inflated root itself is cast, so the layout's
                                                                                                        // root element must be a NestedScrollView or this
                                                                                                        // throws ClassCastException before the binding is
                                                                                                        // built.
                                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) inflate;

                                                                                                        viewId = R.id.realtime_protection_card;
                                                                                                        MaterialCardView realtime_protection_card = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                        if (realtime_protection_card != null) {

                                                                                                            viewId = R.id.remove_ads;
                                                                                                            MaterialCardView remove_ads = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                            if (remove_ads != null) {

                                                                                                                viewId = R.id.settings_need_to_change_recycler;
                                                                                                                RecyclerView settings_need_to_change_recycler = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                                if (settings_need_to_change_recycler != null) {

                                                                                                                    viewId = R.id.title;
                                                                                                                    MaterialTextView title = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                                    if (title != null) {

                                                                                                                        viewId = R.id.title2;
                                                                                                                        MaterialTextView title2 = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                                        if (title2 != null) {

                                                                                                                            viewId = R.id.title3;
                                                                                                                            MaterialTextView title3 = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                                            if (title3 != null) {

                                                                                                                                viewId = R.id.title4;
                                                                                                                                MaterialTextView title4 = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                                                if (title4 != null) {

                                                                                                                                    viewId = R.id.toolbar;
                                                                                                                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                                                    if (toolbar != null) {

                                                                                                                                        viewId = R.id.upgrade;
                                                                                                                                        MaterialTextView upgrade = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                                                        if (upgrade != null) {

                                                                                                                                            viewId = R.id.view_threats;
                                                                                                                                            MaterialButton view_threats = ViewBindings.findChildViewById(inflate, viewId);
                                                                                                                                            if (view_threats != null) {

                                                                                                                                                // Argument order must match the ScanDetailsBinding
                                                                                                                                                // constructor. nestedScrollView is passed twice, as
                                                                                                                                                // the root view and as the scroll view that
                                                                                                                                                // onViewCreated later gives a scroll listener.
                                                                                                                                                binding = new ScanDetailsBinding(nestedScrollView, clear_clipboard, detected_text, enable_button, enable_button2, enable_button3, enable_button4, f1, f2, f3, like_us_on_play_store, no_of_files_scanned, no_of_issues_found, no_of_threat_detected, nestedScrollView, realtime_protection_card, remove_ads, settings_need_to_change_recycler, toolbar, upgrade, view_threats);
                                                                                                                                                // Prefs are opened here rather than in
                                                                                                                                                // onViewCreated, because onViewCreated reads them
                                                                                                                                                // immediately after this view is returned.
                                                                                                                                                prefs = requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
                                                                                                                                                return binding.rootView;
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
            }
        }
        // Reached only when a lookup returned null. getResourceName turns viewId into its full
        // resource name, so a missing toolbar gives a message ending in "id/toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * binding is cleared first so that nothing later holds the destroyed views. a() is then called
     * on each non-null animator, but only while AppFlags.ratingShown is false, the same flag that
     * decides in onViewCreated whether they are loaded.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (!AppFlags.ratingShown) {
            if (firstAnimator != null) {
                firstAnimator.a();
            }
            if (secondAnimator != null) {
                secondAnimator.a();
            }

            if (thirdAnimator != null) {
                thirdAnimator.a();
            }
        }
    }

    /**
     * Runs right after onCreateView, so binding and prefs are both set. The steps are toolbar
     * setup, card visibility from flags, optional loading, pruning of the stored threat list, the
     * threat summary, issues, file count, and finally button listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {


        // Toolbar navigation is wired by AppUtils using this fragment's root view.
        AppUtils.bindToolbarNavigation(binding.toolbar, requireView());

        // The three cards below are hidden by independent flags: AppFlags.ratingShown hides
        // removeAds, the is_rated pref hides likeUsOnPlayStore, and realtime_for_files hides
        // realtimeProtectionCard. Both prefs default to false, so those two cards show whenever
        // the key was never written.
        if (AppFlags.ratingShown)
            binding.removeAds.setVisibility(View.GONE);

        if (prefs.getBoolean("is_rated", false)) {
            binding.likeUsOnPlayStore.setVisibility(View.GONE);
        }

        if (prefs.getBoolean("realtime_for_files", false))
            binding.realtimeProtectionCard.setVisibility(View.GONE);

        // Clears keep-screen-on on the host window, so the display can time out normally while
        // this screen is shown.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // With the flag false, a request is built and passed to p3.a_2.b together with a string
        // resource, and upgrade gets a ViewActionDispatcher listener. With the flag true, upgrade
        // is hidden and no request is made.
        if(!AppFlags.ratingShown)
        {
            f3.e_2 adRequest = new f3.e_2(new f3.e_2.a_2());

            p3.a_2.b(requireContext(),getString(R.string.intersitial_scan_detail),adRequest,new p3.b_2(){

                @Override
                public void j(i_2 adError) {

                }


                // k can be called after the user has left this screen; isAdded guards
                // requireActivity, which throws IllegalStateException once the fragment is
                // detached.
                @Override
                public void k(Object interstitialAd) {
                    if (Scan_details.this.isAdded()) {
                        ((p3.a_2) interstitialAd).e(Scan_details.this.requireActivity());
                    }
                }
            });



            binding.upgrade.setOnClickListener(new ViewActionDispatcher(1, this));
        }else
        binding.upgrade.setVisibility(View.GONE);

        // saved_virus_list is a comma-joined list of absolute paths, such as
        // "/sdcard/a.apk,/sdcard/b.zip". Splitting the empty default gives a one-element list
        // holding "", so index 0 is compared with "" instead of calling isEmpty.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(prefs.getString("saved_virus_list", "").split(",")));
        ArrayList<String> tempList = new ArrayList<>();
        // Only a non-empty stored list is pruned and written back; an empty pref is left untouched
        // and falls through to the no-threats branch.
        if(!list.get(0).equals("")) {
            for (String s : list) {
                // Paths whose file is gone are collected first and removed in a second loop, so
                // list is never changed while it is being iterated.
                if (!new File(s).exists()) {
                    tempList.add(s);
                }
            }
            boolean isChanged = false;
            // The ignored-issues pref uses the same comma format and is loaded only to drop paths
            // that vanished from disk.
            ArrayList<String> allignoredIssues = new ArrayList<>(Arrays.asList(prefs.getString("ignored_issues_list", "").split(",")));
            for (String s : tempList) {
                if (allignoredIssues.contains(s)) {
                    allignoredIssues.remove(new File(s).getAbsolutePath());
                    isChanged = true;
                }
                // Every vanished path leaves list, whether or not it was ignored. For example,
                // [/sdcard/a.apk, /sdcard/b.zip] with b.zip deleted becomes [/sdcard/a.apk].
                list.remove(s);
            }
            // ignored_issues_list is written back only when at least one vanished path matched an
            // entry in it.
            if (isChanged) {
                // replaceFirst strips one leading comma, which appears when the first element is
                // empty: ["", "x"] joins to ",x" and is stored as "x".
                String stringToStoreIgnored = TextUtils.join(",", allignoredIssues).replaceFirst("^,", "");
                prefs.edit().putString("ignored_issues_list", stringToStoreIgnored).apply();
            }
            // Written on every pass over a non-empty pref, even if nothing vanished. Continuing
            // the example, "/sdcard/a.apk" is stored and last_scan_threats becomes 1; if every
            // file vanished, "" is stored and the count is 0.
            String stringToStore = TextUtils.join(",", list).replaceFirst("^,", "");
            prefs.edit().putString("saved_virus_list", stringToStore).apply();
            prefs.edit().putInt("last_scan_threats", list.size()).apply();
        }
        // Pruning may have left no threats, which shows as the no-threats state.
        if (!list.isEmpty() && !list.get(0).equals("")) {
            // Shows the pruned count, for example "1 Threats". viewThreats becomes visible and
            // gets its ScanNavClickListener only on this branch.
            binding.noOfThreatDetected.setText(list.size() + " Threats");
            binding.detectedText.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.red));
            binding.viewThreats.setVisibility(View.VISIBLE);
            binding.viewThreats.setOnClickListener(new ScanNavClickListener(0, this));
        }else{
            // The empty case hides viewThreats and colours detectedText with card_background_color
            // instead of red.
            binding.noOfThreatDetected.setText("NO Threats");
            binding.detectedText.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.card_background_color));
            binding.viewThreats.setVisibility(View.GONE);
        }
        // Issues are recomputed each time the view is created, after the threat section is filled.
        updateIssues();


        // last_scan_total_files defaults to 0, so a missing key shows "0 files scanned".
        binding.noOfFilesScanned.setText(
                prefs.getInt("last_scan_total_files",0)+" files scanned"
        );

        // Loads into the first two slots and stores the results for onDestroyView. The scroll
        // listener is attached only in this branch and receives the fragment itself.
        if (!AppFlags.ratingShown) {
            firstAnimator = AppUtils.loadNativeAd(binding.homeNativeAd1, requireContext());
            secondAnimator = AppUtils.loadNativeAd(binding.homeNativeAd2, requireContext());

            binding.scrollView.setOnScrollChangeListener(new ScrollVisibilityListener(this));
        }

        // Each of the four enable buttons gets its own listener object constructed with this
        // fragment and the number shown.
        binding.enableButton.setOnClickListener(new FragmentActionClickListener(1, this));
        binding.enableButton2.setOnClickListener(new NavClickListener(3, this));
        binding.enableButton3.setOnClickListener(new ScanClickListener(3, this));
        binding.enableButton4.setOnClickListener(new ClickDispatcher(1, this));


    }

    /**
     * Public, and it reads binding without a check, so callers must invoke it only while the view
     * exists. It rebuilds the count text and the list each time from SystemSettingsChecker.
     */
    public final void updateIssues() {
        // Show number of issues and list of issues

        ArrayList items = SystemSettingsChecker.collectIssues(requireActivity());

        // With zero issues only the text changes; this branch sets no adapter.
        if (items.size() == 0) {

            binding.noOfIssuesFound.setText("No issues found");

        } else {

            // For example, three collected issues show "3 issues found".
            binding.noOfIssuesFound.setText(items.size() + " issues found");
            // A fresh adapter replaces any previous one, with an IssuesUpdatedCallback bound to this
            // fragment.
            binding.settingsNeedToChangeRecycler.setAdapter(new SettingsIssuesAdapter(items, new IssuesUpdatedCallback(this)));
        }

    }

}
