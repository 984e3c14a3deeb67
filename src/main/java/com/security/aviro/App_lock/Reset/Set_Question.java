/*
 * Lets the user pick one of five checkable options and type an answer that holds no spaces.
 * onCreateView checks that every required view exists and builds the binding. onViewCreated then
 * reads the navigation target into lockMode, opens the same preferences file as Reset_password,
 * hides binding.a and gives each of binding.d to binding.h its own change listener. selectedIndex
 * is state shared with code outside this class. showSelectedQuestion reads it to check the
 * matching option, copy that option's text into binding.b and change which views are shown.
 * resetSelection unchecks all five options and sets selectedIndex back to 0.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.security.aviro.R;

import app.util.AppUtils;

import databinding.SetQuestionBinding;

import ui.QuestionOption1Listener;
import ui.QuestionOption2Listener;
import ui.QuestionOption3Listener;
import ui.QuestionOption4Listener;
import ui.QuestionOption5Listener;
import ui.ViewActionDispatcher;
import ui.ViewClickDispatcher;
import ui.SetQuestionArgs;

public class Set_Question extends Fragment
{

    public SetQuestionBinding binding;

    /**
     * 0 means nothing is picked, and 1 to 5 map to binding.d to binding.h in order. It is public
     * so other code can set it before calling showSelectedQuestion.
     */
    public int selectedIndex = 0;
    public String lockMode;
    /**
     * Starts as "" and keeps its last value when showSelectedQuestion sees an index outside 1 to
     * 5.
     */
    public String selectedQuestion;
    /**
     * Fetched in onViewCreated; null until then.
     */
    public InputMethodManager inputMethodManager;

    public SharedPreferences preferences;

    public Set_Question()
    {
        selectedQuestion = "";
        inputMethodManager = null;
        preferences = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View rootView = layoutInflater.inflate(R.layout.fragment_set_question, viewGroup, false);
        // Same pattern as the other lookups: resourceId always holds the id being tried, so the
        // exception names the first view that is missing.
        int resourceId = R.id.des;
        if (ViewBindings.findChildViewById(rootView, R.id.des) != null)
        {
            resourceId = R.id.done_button;
            MaterialButton doneButton = ViewBindings.findChildViewById(rootView, R.id.done_button);
            if (doneButton != null)
            {
                resourceId = R.id.guideline15;
                if (ViewBindings.findChildViewById(rootView, R.id.guideline15) != null)
                {
                    resourceId = R.id.materialCardView2;
                    if (ViewBindings.findChildViewById(rootView, R.id.materialCardView2) != null)
                    {
                        resourceId = R.id.materialTextView3;
                        if (ViewBindings.findChildViewById(rootView, R.id.materialTextView3) != null) {
                            resourceId = R.id.old_question;
                            MaterialTextView oldQuestionTextView = ViewBindings.findChildViewById(rootView, R.id.old_question);
                            if (oldQuestionTextView != null) {
                                resourceId = R.id.password_box;
                                if (ViewBindings.findChildViewById(rootView, R.id.password_box) != null) {
                                    resourceId = R.id.password_input;
                                    TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.password_input);
                                    if (textInputEditText != null) {
                                        resourceId = R.id.question_1;
                                        MaterialCheckBox materialCheckBox = ViewBindings.findChildViewById(rootView, R.id.question_1);
                                        if (materialCheckBox != null) {
                                            resourceId = R.id.question_2;
                                            MaterialCheckBox materialCheckBox2 = ViewBindings.findChildViewById(rootView, R.id.question_2);
                                            if (materialCheckBox2 != null) {
                                                resourceId = R.id.question_3;
                                                MaterialCheckBox materialCheckBox3 = ViewBindings.findChildViewById(rootView, R.id.question_3);
                                                if (materialCheckBox3 != null) {
                                                    resourceId = R.id.question_4;
                                                    MaterialCheckBox materialCheckBox4 = ViewBindings.findChildViewById(rootView, R.id.question_4);
                                                    if (materialCheckBox4 != null) {
                                                        resourceId = R.id.question_5;
                                                        MaterialCheckBox materialCheckBox5 = ViewBindings.findChildViewById(rootView, R.id.question_5);
                                                        if (materialCheckBox5 != null) {
                                                            resourceId = R.id.set_answer;
                                                            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.set_answer);
                                                            if (linearLayout != null) {
                                                                resourceId = R.id.set_custom_question;
                                                                MaterialButton materialButton = ViewBindings.findChildViewById(rootView, R.id.set_custom_question);
                                                                if (materialButton != null) {
                                                                    resourceId = R.id.set_new_question;
                                                                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.set_new_question);
                                                                    if (constraintLayout != null) {
                                                                        resourceId = R.id.toolbar;
                                                                        MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                        if (materialToolbar != null) {
                                                                            // Reached only when all fifteen lookups succeed. The
                                                                            // binding keeps thirteen views, because des,
                                                                            // guideline15, materialCardView2, materialTextView3
                                                                            // and password_box are only checked for presence.
                                                                            // The root cast needs a ConstraintLayout as the
                                                                            // layout root.
                                                                            this.binding = new SetQuestionBinding((ConstraintLayout) rootView, doneButton, oldQuestionTextView, textInputEditText, materialCheckBox, materialCheckBox2, materialCheckBox3, materialCheckBox4, materialCheckBox5, linearLayout, materialButton, constraintLayout, materialToolbar);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        String missingResourceName = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {

        // getNavigateTo supplies lockMode here, while Reset_password reads getResetPinFor from its
        // own argument class.
        lockMode = SetQuestionArgs
                .fromBundle(getArguments())
                .getNavigateTo();

        preferences = requireActivity()
                .getSharedPreferences(
                        "com.security.aviro_preferences",
                        Context. MODE_PRIVATE
                );

        AppUtils
                .bindToolbarNavigation(binding.l,
                        requireView());

        // This cast holds because INPUT_METHOD_SERVICE always returns an InputMethodManager.
        inputMethodManager = (InputMethodManager)
                requireActivity()
                        .getSystemService(Context. INPUT_METHOD_SERVICE);

        getActivity()
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams. SOFT_INPUT_ADJUST_RESIZE);

        // binding.a starts hidden; it becomes visible only in showSelectedQuestion.
        binding
                .a
                .setVisibility(LinearLayout. GONE);

        // Each option has its own listener built with this fragment, so a listener can reach
        // selectedIndex and the two public methods below.
        binding.d
                .setOnCheckedChangeListener(new QuestionOption1Listener(this));
        binding.e
                .setOnCheckedChangeListener(new QuestionOption2Listener(this));
        binding.f
                .setOnCheckedChangeListener(new QuestionOption3Listener(this));
        binding.g
                .setOnCheckedChangeListener(new QuestionOption4Listener(this));
        binding.h
                .setOnCheckedChangeListener(new QuestionOption5Listener(this));

        // This watcher only strips spaces. Unlike the one in Reset_password, it enables or
        // disables nothing.
        this.binding
                .c
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence CharSequence, int i, int i2, int i3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence CharSequence, int i, int i2, int i3) {
                        String input = binding
                                .c
                                .getText()
                                .toString();

                        // spaces are not allowed in the answer
                        if (input. contains(" ")) {
                            // setText calls this onTextChanged again with the stripped text. That
                            // call skips this branch because no spaces remain.
                            String newInput = input.replace(" ", "");
                            binding
                                    .c
                                    .setText(newInput);
                            // The cursor stays after the typed text, less the spaces taken out before it
                            binding.c.setSelection(input.substring(0, i + i3).replace(" ", "").length());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

        // Both dispatchers get code 0 and this fragment. Their classes differ, so the code they
        // share selects nothing across them.
        binding.j.setOnClickListener(new ViewClickDispatcher(0, this));
        binding.a.setOnClickListener(new ViewActionDispatcher(0, this));

    }

    /**
     * setChecked(true) calls the option's change listener only if the option was not already
     * checked. The code after the switch runs for every index. For example, with selectedIndex 3,
     * binding.f is checked and its text goes into selectedQuestion. Then binding.k is hidden,
     * binding.a and binding.i are shown, binding.b shows that text and binding.c takes focus.
     */
    public final void showSelectedQuestion() {

        // There is no default case, so 0 or any value above 5 checks nothing. The views below
        // still switch, and binding.b shows the previous selectedQuestion, which is "" if nothing
        // was picked before.
        switch (selectedIndex)
        {
            case 1:
                binding.d
                        .setChecked(true);
                selectedQuestion = binding
                        .d
                        .getText()
                        .toString();
                break;

            case 2:
                binding.e
                        .setChecked(true);
                selectedQuestion = binding
                        .e
                        .getText()
                        .toString();
                break;

            case 3:
                binding.f
                        .setChecked(true);
                selectedQuestion = binding
                        .f
                        .getText()
                        .toString();
                break;

            case 4:
                binding.g
                        .setChecked(true);
                selectedQuestion = binding
                        .g
                        .getText()
                        .toString();
                break;

            case 5:
                binding.h
                        .setChecked(true);
                selectedQuestion = binding
                        .h
                        .getText()
                        .toString();
                break;

        }

        // This runs after the switch, so binding.b always gets the value that was just chosen.
        binding.k
                .setVisibility(LinearLayout. GONE);
        binding.a
                .setVisibility(LinearLayout. VISIBLE);
        binding.i
                .setVisibility(LinearLayout. VISIBLE);
        binding.b
                .setText(selectedQuestion);
        binding.c
                .requestFocus();
    }

    /**
     * Each setChecked(false) calls the listener of any option that was checked until now. Those
     * callbacks run while the other options are still being cleared and before selectedIndex
     * becomes 0.
     */
    public final void resetSelection()
    {

        binding.d
                .setChecked(false);
        binding.e
                .setChecked(false);
        binding.f
                .setChecked(false);
        binding.g
                .setChecked(false);
        binding.h
                .setChecked(false);

        // This is set last, so any listener that ran above still saw the old index.
        selectedIndex = 0;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The binding is dropped in onDestroy. Any call that reaches showSelectedQuestion,
        // resetSelection or a watcher after this would hit a null binding.
        binding = null;
    }

}
