/*
 * Shows the question text saved in the shared preferences and takes a typed answer to it.
 * onCreateView inflates the layout, checks that every required view exists and builds the binding.
 * onViewCreated must run after it because it reads that binding: it fills binding.b from the key
 * "forget_password_question", strips spaces from binding.a while the user types, and enables
 * binding.c only while binding.a holds text. Clicks on binding.c go to a ClickDispatcher built
 * with code 0 and this fragment.
 */
package com.security.aviro.App_lock.Reset;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.security.aviro.R;

import app.util.AppUtils;

import listeners.ClickDispatcher;

import databinding.ResetPasswordBinding;

import ui.ResetPasswordArgs;

public class Reset_password extends Fragment {

    public ResetPasswordBinding binding;
    public SharedPreferences preferences;
    /**
     * Read from the navigation arguments in onViewCreated; null until then.
     */
    public String lockMode;

    public Reset_password() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view; viewGroup
        // is passed only so the root's layout params can be resolved.
        View rootView = layoutInflater.inflate(R.layout.fragment_reset_password, viewGroup, false);
        // resourceId is set to each id just before that id is looked up, so when a lookup returns
        // null it still holds that id. For example, if guideline15 exists but materialCardView2
        // does not, the exception names materialCardView2.
        int resourceId = R.id.guideline15;
        // guideline15, materialCardView2, materialTextView3, materialTextView33 and password_box
        // are only checked for presence; none of them is passed to the binding.
        if (ViewBindings.findChildViewById(rootView, R.id.guideline15) != null) {
            resourceId = R.id.materialCardView2;
            if (ViewBindings.findChildViewById(rootView, R.id.materialCardView2) != null) {
                resourceId = R.id.materialTextView3;
                if (ViewBindings.findChildViewById(rootView, R.id.materialTextView3) != null) {
                    resourceId = R.id.materialTextView33;
                    if (ViewBindings.findChildViewById(rootView, R.id.materialTextView33) != null) {
                        resourceId = R.id.password_box;
                        if (ViewBindings.findChildViewById(rootView, R.id.password_box) != null) {
                            resourceId = R.id.password_input;
                            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.password_input);
                            if (textInputEditText != null) {
                                resourceId = R.id.question;
                                MaterialTextView questionTextView = ViewBindings.findChildViewById(rootView, R.id.question);
                                if (questionTextView != null) {
                                    resourceId = R.id.send_verification_email;
                                    MaterialButton materialButton = ViewBindings.findChildViewById(rootView, R.id.send_verification_email);
                                    if (materialButton != null) {
                                        resourceId = R.id.toolbar;
                                        MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                        if (materialToolbar != null) {
                                            // Reached only when all nine lookups succeed. The cast
                                            // needs the layout's root to be a ConstraintLayout, or
                                            // a ClassCastException is thrown.
                                            binding = new ResetPasswordBinding((ConstraintLayout) rootView, textInputEditText, questionTextView, materialButton, materialToolbar);
                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one lookup returned null; resourceId then holds the id of the first
        // view that was missing.
        String missingResourceName = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        lockMode = ResetPasswordArgs.fromBundle(getArguments())
                .getResetPinFor();

        // With ADJUST_RESIZE the window shrinks when the soft keyboard opens, so views near the
        // bottom stay in view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Set_Question opens the same file name, so a value it stores under a key can be read
        // here.
        preferences = requireActivity().getSharedPreferences("com.security.aviro_preferences",
                Context.MODE_PRIVATE);

        AppUtils.bindToolbarNavigation(binding.d,
                requireView());

        // The default is an empty string, so if the key was never saved binding.b shows no text.
        binding.b.setText(preferences.getString("forget_password_question",
                ""));

        binding.a.requestFocus();
        binding.a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence CharSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence CharSequence, int i, int i2, int i3) {
                String input = binding.a.getText().toString();

                // spaces are not allowed in the answer
                if (input.contains(" ")) {
                    // setText calls this onTextChanged again with the stripped text. That inner
                    // call skips this branch because no spaces remain, so there is no loop.
                    String newInput = input.replace(" ",
                            "");
                    // Example: with "ab" already there, pasting "x y" at the start gives input "x
                    // yab", with i 0 and i3 3. The prefix "x y" shrinks to "xy", so the cursor
                    // lands at 2, just before "ab".
                    binding.a.setText(newInput);
                    // The cursor stays after the typed text, less the spaces taken out before it
                    binding.a.setSelection(input.substring(0, i + i3).replace(" ", "").length());

                }

                // This runs after any stripping, so input made only of spaces counts as empty and
                // leaves binding.c disabled.
                binding.c.setEnabled(!binding.a.getText().toString().isEmpty());

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        binding.c.setOnClickListener(new ClickDispatcher(0, this));
    }

}
