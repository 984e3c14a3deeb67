/*
 * Contact form that serves three modes, chosen by the "type" argument: bug report, feedback and
 * custom query. onCreateView binds the layout by hand, checking each required id and throwing with
 * the name of the first missing one, and stores the host activity. onViewCreated wires the
 * toolbar, focuses the text field and asks for the keyboard. It then adjusts titles, hints and
 * buttons for the chosen mode, registers a gallery launcher, and attaches the send listener with
 * that mode. onDestroyView hides the keyboard again.
 */
package com.security.aviro.UI;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import results.ResultCallback;

import listeners.ReportBugClickListener;
import app.ui.listeners.SendReportListener;
import app.ui.listeners.ContactArgs;
import app.util.AppUtils;

import com.google.android.gms.internal.ads.tb;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.R;
import androidx.fragment.app.Fragment;

public class fragment_contect extends Fragment {
    public tb binding;
    public Uri imageUri;
    public Host_Activity host;
    public ActivityResultLauncher<android.content.Intent> galleryLauncher;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // Every child view is required; the id being checked is reported when one is missing
        int id = R.id.add_image;
        // A missing view breaks out of this block to the throw below, and id still holds the id
        // that failed.
        bind:
        {
            MaterialButton addImage = ViewBindings.findChildViewById(view, id);
            if (addImage == null) break bind;
            id = R.id.added_image;
            MaterialButton addedImage = ViewBindings.findChildViewById(view, id);
            if (addedImage == null) break bind;
            id = R.id.app_bar_appearance;
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) break bind;
            id = R.id.issue_edit_text;
            TextInputEditText issueEditText = ViewBindings.findChildViewById(view, id);
            if (issueEditText == null) break bind;
            id = R.id.issue_outline;
            TextInputLayout issueOutline = ViewBindings.findChildViewById(view, id);
            if (issueOutline == null) break bind;
            id = R.id.set_now;
            MaterialButton setNow = ViewBindings.findChildViewById(view, id);
            if (setNow == null) break bind;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break bind;
            binding = new tb((CoordinatorLayout) view, addImage, addedImage, appBar, issueEditText, issueOutline,
                    setNow, toolbar);
            // The host activity must be a Host_Activity, otherwise this cast throws
            // ClassCastException.
            host = (Host_Activity) requireActivity();
            return (CoordinatorLayout) binding.a;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The activity is still attached during onDestroyView, so requireActivity does not throw
        // at this point.
        Activity activity = requireActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        // getCurrentFocus returns null when no view has focus, in which case there is no keyboard
        // window to hide.
        if (currentFocusedView != null) {
            imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppUtils.bindToolbarNavigation((MaterialToolbar) binding.h, requireView());
        // Get the argument passed to the fragment
        String type = ContactArgs.fromBundle(requireArguments()).getTypeContact();

        ((TextInputEditText) binding.e).requestFocus();
        // The field is focused first so that the keyboard request has a target. SHOW_IMPLICIT is a
        // soft request that the system may decline.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput((TextInputEditText) binding.e, InputMethodManager.SHOW_IMPLICIT);

        // Use a switch statement to handle different cases
        switch (type) {
            // A null type would throw NullPointerException at this switch, because switching on a
            // String calls hashCode on it.
            case "report_a_bug":
                ((MaterialToolbar) binding.h).setTitle("Report a bug");
                ((MaterialButton) binding.c).setVisibility(View.GONE);
                ((MaterialButton) binding.b).setVisibility(View.VISIBLE);
                // If the hint cannot be set, the stack trace is printed and the field keeps
                // whatever hint it already had.
                try {
                    ((TextInputEditText) binding.e).setHint(requireActivity().getString(R.string.describe_the_issue_you_ve_encountered));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Set the click listener for the add image button
                ((MaterialButton) binding.b).setOnClickListener(new ReportBugClickListener(fragment_contect.this));
                break;

            case "feedback":
                ((MaterialToolbar) binding.h).setTitle("Feedback");

                ((MaterialButton) binding.c).setVisibility(View.GONE);
                ((MaterialButton) binding.b).setVisibility(View.GONE);
                ((TextInputEditText) binding.e).setHint("Write your feedback");
                break;

            // Unlike the other two cases, this one leaves the toolbar title unchanged.
            case "ask_custom_query":
                ((MaterialButton) binding.c).setVisibility(View.GONE);
                ((MaterialButton) binding.b).setVisibility(View.GONE);
                ((TextInputEditText) binding.e).setHint("Describe your query");
                break;

            // Any other type leaves the views exactly as they were inflated.
            default:
        }
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

        // Activity results are delivered to ResultCallback with code 4 and this fragment. The send
        // button's listener is given both this fragment and the type string read above.
        galleryLauncher = registerForActivityResult(contract, new ResultCallback(4, fragment_contect.this));

        ((MaterialButton) binding.g).setOnClickListener(new SendReportListener(fragment_contect.this, type));
    }

}
