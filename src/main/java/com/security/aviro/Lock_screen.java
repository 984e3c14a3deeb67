/*
 * Shows a four-digit PIN keypad that either sets a new PIN or checks the stored PIN for the app
 * lock or the safe folder, chosen by a mode string from the fragment arguments. onCreateView
 * inflates the layout, looks up every required view and builds the binding. onViewCreated then
 * reads the mode, loads the saved PIN from shared preferences, may start a native ad load, and
 * routes the keypad clicks to onClick. onClick turns digit presses into onDigitEntered calls,
 * which build the PIN and, at four digits, either offer the done action for a new PIN or compare
 * it with the saved one and navigate on a match. These methods share enteredPin, savedPin and
 * inputEnabled, so onViewCreated must run before any key press.
 */
package com.security.aviro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.InputType;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.o20;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textview.MaterialTextView;
import com.poovam.pinedittextfield.SquarePinField;

import app.ui.listeners.ToolbarMenuListener;

import app.databinding.LockScreenBinding;

import f3.r_2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import m3.p3_2;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.ActionLockScreenToSetQuestion;
import app.ui.handlers.AppFlags;
import app.ui.handlers.HideViewCallback;
import app.ui.handlers.LockScreenArgs;

import app.scheduling.MultiCallbackHandler;

import app.util.AppUtils;

import t3.b_2;
import androidx.viewbinding.ViewBindings;

public class Lock_screen extends Fragment implements View.OnClickListener {

    /**
     * Gate for digit entry: onDigitEntered ignores every digit while this is false, and a wrong
     * PIN sets it to false before the delayed reset task is posted.
     */
    public boolean inputEnabled = true;
    /**
     * lockMode holds the mode string from the arguments. enteredPin collects the typed digits, up
     * to four. savedPin is the stored PIN for that mode, and it stays empty when nothing is stored
     * or the mode is neither known value, which selects the set-new-PIN flow.
     */
    public String lockMode, enteredPin = "", savedPin = "";
    /**
     * Built in onCreateView and set to null in onDestroy, so it may be used only between those two
     * calls.
     */
    public LockScreenBinding binding;

    public b_2 adController;
    /**
     * Opened in onCreateView from the private preferences file; it holds the two PIN keys and the
     * recovery question key read below.
     */
    public SharedPreferences prefs;

    /**
     * Each lookup first records its resource ID in id and returns only when all views are found,
     * so the exception below names the first missing view. For example, if backspace is absent, id
     * is still R.id.backspace when the chain breaks and the message ends with that view's resource
     * name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lock_screen, container, false);
        int id;
        id = R.id.ad_app_icon;
        ImageView adAppIcon = ViewBindings.findChildViewById(root, R.id.ad_app_icon);
        if (null != adAppIcon) {
            id = R.id.ad_description;
            MaterialTextView adDescription = ViewBindings.findChildViewById(root, R.id.ad_description);
            if (null != adDescription) {
                id = R.id.ad_headline;
                MaterialTextView adHeadline = ViewBindings.findChildViewById(root, R.id.ad_headline);
                if (null != adHeadline) {
                    id = R.id.backspace;
                    ImageView backspace = ViewBindings.findChildViewById(root, R.id.backspace);
                    if (null != backspace) {
                        id = R.id.done;
                        ImageView done = ViewBindings.findChildViewById(root, R.id.done);
                        if (null != done) {
                            id = R.id.eight;
                            TextView eight = ViewBindings.findChildViewById(root, R.id.eight);
                            if (null != eight) {
                                id = R.id.five;
                                TextView five = ViewBindings.findChildViewById(root, R.id.five);
                                if (null != five) {
                                    id = R.id.four;
                                    TextView four = ViewBindings.findChildViewById(root, R.id.four);
                                    if (null != four) {
                                        id = R.id.linearLayout;
                                        LinearLayout linearLayout = ViewBindings.findChildViewById(root, R.id.linearLayout);
                                        if (null != linearLayout) {
                                            id = R.id.materialButton;
                                            MaterialButton materialButton = ViewBindings.findChildViewById(root, R.id.materialButton);
                                            if (null != materialButton) {
                                                id = R.id.media_view;
                                                MediaView mediaView = ViewBindings.findChildViewById(root, R.id.media_view);
                                                if (null != mediaView) {
                                                    id = R.id.native_ad_view;
                                                    NativeAdView nativeAdView = ViewBindings.findChildViewById(root, R.id.native_ad_view);
                                                    if (null != nativeAdView) {
                                                        id = R.id.nine;
                                                        TextView nine = ViewBindings.findChildViewById(root, R.id.nine);
                                                        if (null != nine) {
                                                            id = R.id.one;
                                                            TextView one = ViewBindings.findChildViewById(root, R.id.one);
                                                            if (null != one) {
                                                                id = R.id.password_view;
                                                                SquarePinField passwordView = ViewBindings.findChildViewById(root, R.id.password_view);
                                                                if (null != passwordView) {
                                                                    id = R.id.password_view_toggle;
                                                                    MaterialButton passwordViewToggle = ViewBindings.findChildViewById(root, R.id.password_view_toggle);
                                                                    if (null != passwordViewToggle) {
                                                                        id = R.id.seven;
                                                                        TextView seven = ViewBindings.findChildViewById(root, R.id.seven);
                                                                        if (null != seven) {
                                                                            id = R.id.six;
                                                                            TextView six = ViewBindings.findChildViewById(root, R.id.six);
                                                                            if (null != six) {
                                                                                id = R.id.three;
                                                                                TextView three = ViewBindings.findChildViewById(root, R.id.three);
                                                                                if (null != three) {
                                                                                    id = R.id.toolbar;
                                                                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                                                                                    if (null != toolbar) {
                                                                                        id = R.id.two;
                                                                                        TextView two = ViewBindings.findChildViewById(root, R.id.two);
                                                                                        if (null != two) {
                                                                                            id = R.id.zero;
                                                                                            TextView zero = ViewBindings.findChildViewById(root, R.id.zero);
                                                                                            if (null != zero) {
                                                                                                // Every view passed here has been checked for null
                                                                                                // above, so the binding fields are never null after
                                                                                                // this point.
                                                                                                binding = new LockScreenBinding((ConstraintLayout) root, adAppIcon, adDescription, adHeadline, backspace, done, eight, five, four, materialButton, mediaView, nativeAdView, nine, one, passwordView, passwordViewToggle, seven, six, three, toolbar, two, zero);
                                                                                                prefs = requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
                                                                                                return binding.root;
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
        // Reached only when some lookup returned null; id then holds the ID of that view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the binding before the ad controller call, so code that runs after destruction
        // must not touch binding.
        binding = null;
        // adController is never assigned in this class, so the null check keeps onDestroy from
        // failing when nothing set it.
        if (null != adController) {
            adController.a();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The mode must be non-null, because it is compared with equals below and again in
        // onDigitEntered.
        lockMode = LockScreenArgs.fromBundle(getArguments()).getFromFragment();
        // The ad container is hidden and an ad load starts only while AppFlags.ratingShown is
        // false. The callback objects take this fragment so they can act on it when the load
        // finishes.
        if (!AppFlags.ratingShown) {
            binding.adView.setVisibility(View.GONE);
            f3.d_2.a_2 builder = new f3.d_2.a_2(requireContext(), requireContext().getString(R.string.native_lock_screen));
            builder.b(new MultiCallbackHandler(this));
            builder.c(new HideViewCallback(this));
            r_2.a_2 videoOptionsBuilder = new r_2.a_2();
            videoOptionsBuilder.a = true;
            r_2 videoOptions = new r_2(videoOptionsBuilder);
            // A RemoteException while setting the options is only logged, so the loader below is
            // still built and the request still sent.
            try {
                // Native ad options carrying the video options above
                builder.b.P2(new em(4, false, -1, false, 1, new p3_2(videoOptions), false, 0, 0, false));
            } catch (RemoteException e) {
                o20.h("Failed to specify native ad options", e);
            }
            f3.d_2 adLoader = builder.a();
            // The request is built from a fresh builder with no extra settings and sent once per
            // onViewCreated.
            f3.e_2.a_2 requestBuilder = new f3.e_2.a_2();
            f3.e_2 build = new f3.e_2(requestBuilder);
            adLoader.a(build);
        }


        // The show-PIN toggle starts hidden and appears only after a full new PIN has been
        // entered.
        binding.passwordViewToggle.setVisibility(View.GONE);
        binding.passwordView.setClickable(false);
        // Starts the field in masked password mode; the toggle later switches it to visible.
        binding.passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Picks the preferences key by mode. With no stored value, or with an unknown mode,
        // savedPin stays empty and the screen runs in set-new-PIN mode.
        if (lockMode.equals("for_app_lock")) {
            savedPin = prefs.getString("App_lock_password", "");
        } else if (lockMode.equals("for_safe_folder")) {
            savedPin = prefs.getString("safe_folder_password", "");
        }

        AppUtils.bindToolbarNavigation(binding.toolbar, requireView());
        binding.toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        // The title follows savedPin: an empty value gives "Set new PIN", otherwise "Type old
        // PIN".
        binding.toolbar.setTitle(savedPin.isEmpty() ? "Set new PIN" : "Type old PIN");

        // Done is not registered here; it gets a listener only in onDigitEntered once four digits
        // of a new PIN are in, and backspace removes it again.
        binding.two.setOnClickListener(this);
        binding.zero.setOnClickListener(this);
        binding.three.setOnClickListener(this);
        binding.four.setOnClickListener(this);
        binding.five.setOnClickListener(this);
        binding.six.setOnClickListener(this);
        binding.seven.setOnClickListener(this);
        binding.eight.setOnClickListener(this);
        binding.nine.setOnClickListener(this);
        binding.one.setOnClickListener(this);
        binding.backspace.setOnClickListener(this);
        binding.passwordViewToggle.setOnClickListener(this);
    }

    // Appends a digit to the PIN and checks it once four digits are entered
    @SuppressLint("ResourceType")
    public final void onDigitEntered(int digit) {
        // After the toggle has shown the PIN, the field reports input type 145; the next digit
        // turns masking back on before the digit is added.
        if (binding.passwordView.getInputType() == 145)
            binding.passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (inputEnabled) {
            // Caps the PIN at four digits; a fifth press falls to the else branch, which shows an
            // "out of limit" toast and changes nothing.
            if (enteredPin.length() != 4) {
                enteredPin += String.valueOf(digit);
                binding.passwordView.append(String.valueOf(digit));
                requireView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                // All checks run once, on the press that brings the length to exactly four.
                if (enteredPin.length() == 4) {
                    // With no stored PIN, the four digits are a new PIN: the toggle is shown and
                    // done gets its action, and enteredPin keeps its four digits, so more presses
                    // only bring the toast.
                    if (savedPin.isEmpty()) {
                        binding.passwordViewToggle.setVisibility(View.VISIBLE);
                        binding.done.setOnClickListener(new ActionClickListener(1, this));
                    } else if (enteredPin.length() == savedPin.length()) {
                        boolean matches = savedPin.equals(enteredPin);
                        // Cleared before either outcome, so a retry after a mismatch starts from
                        // an empty PIN. For example, savedPin "1234" and presses 1, 2, 3, 5 give a
                        // mismatch and leave enteredPin at "".
                        enteredPin = "";
                        if (matches) {
                            NavDirections navDirections;
                            // A correct PIN leads first to setting a recovery question if none is
                            // stored, passing the mode along; only when one exists does it go to
                            // the screen for the mode.
                            if (prefs.getString("forget_password_question", "").isEmpty()) {
                                navDirections = new ActionLockScreenToSetQuestion(lockMode);
                            } else if (lockMode.equals("for_app_lock")) {
                                navDirections = new ActionOnlyNavDirections(R.id.action_lock_screen_to_app_lock2);
                            } else if (lockMode.equals("for_safe_folder")) {
                                navDirections = new ActionOnlyNavDirections(R.id.action_lock_screen_to_safe_folder2);
                            } else return;
                            AppUtils.setHostGraph(navDirections, requireActivity());
                        } else {
                            // On a mismatch the field is tinted with the theme error color and
                            // input is blocked. The reset task is posted on the main looper after
                            // 1000 ms; the field still shows the four wrong digits in the
                            // meantime.
                            binding.passwordView.setFieldBgColor(MaterialColors.getColor(requireView(), R.attr.colorError));
                            inputEnabled = false;
                            new Handler(Looper.getMainLooper()).postDelayed(new WrongPinResetTask(this), 1000L);
                        }
                    }
                }
            } else AppUtils.showToast(requireActivity(), false, "out of limit");
        }
    }


    /**
     * Every view registered in onViewCreated reaches this switch; the ten digit buttons each map
     * to their own digit.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.two:
                onDigitEntered(2);
                break;
            case R.id.three:
                onDigitEntered(3);
                break;
            case R.id.one:
                onDigitEntered(1);
                break;
            case R.id.six:
                onDigitEntered(6);
                break;
            case R.id.five:
                onDigitEntered(5);
                break;
            case R.id.four:
                onDigitEntered(4);
                break;
            case R.id.eight:
                onDigitEntered(8);
                break;
            case R.id.nine:
                onDigitEntered(9);
                break;
            case R.id.seven:
                onDigitEntered(7);
                break;
            case R.id.zero:
                onDigitEntered(0);
                break;
            case R.id.backspace:
                // Backspace does nothing on an empty PIN; otherwise it drops the last digit, e.g.
                // "123" becomes "12". It also hides the toggle and removes the done listener,
                // since the PIN is no longer complete, and rewrites the field from enteredPin so
                // field and state agree.
                if (!enteredPin.isEmpty()) {
                    enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                    binding.passwordViewToggle.setVisibility(View.GONE);
                    binding.done.setOnClickListener(null);
                    binding.passwordView.setText(enteredPin);
                }
                break;
            // Only switches the field to visible password input; onDigitEntered switches it back
            // to masked on the next digit.
            case R.id.password_view_toggle:
                binding.passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
        }
    }

}
