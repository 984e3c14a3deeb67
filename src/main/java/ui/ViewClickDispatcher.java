/*
 * Second shared click listener, keyed by an action code that decides which fragment type the
 * stored fragment is cast to. Code 0 builds and shows a dialog for typing a custom question on
 * Set_Question, and QuestionInputConfirmListener takes the result. Code 1 navigates from Home to
 * the threat list, and 2 launches the app whose package Detail_app_manager shows. Any other code
 * passes the click on Buy_premium to one of two listeners. A code not matching the fragment's type
 * throws ClassCastException.
 */
package ui;

import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import databinding.DialogEditTextBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.security.aviro.App_lock.Reset.Set_Question;
import com.security.aviro.Home;
import com.security.aviro.Manage_apps.Detail_app_manager;
import com.security.aviro.R;
import com.security.aviro.UI.Buy_premium;

import androidx.navigation.ActionOnlyNavDirections;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public final void onClick(View view) {
        // Stays 0 and is used only as the type of the Cancel button's DialogDismissListener.
        int i = 0;
        switch (this.action) {
            case 0:
                Set_Question set_Question = (Set_Question) this.fragment;
                LayoutInflater x = set_Question.getLayoutInflater(); // layout_inflater
                View inflate = x.inflate(R.layout.dialog_edit_text, null, false);
                // The layout's root must itself be the TextInputLayout, or this cast fails.
                TextInputLayout textInputLayout = (TextInputLayout) inflate;
                TextInputEditText passwordInput = ViewBindings.findChildViewById(inflate, R.id.password_input);
                // Fails at once with the resource name if the layout lacks password_input, rather
                // than on a later use of the field.
                if (passwordInput == null) {
                    String resourceName = inflate.getResources().getResourceName(R.id.password_input);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The same TextInputLayout fills both of the first two constructor slots.
                final DialogEditTextBinding binding = new DialogEditTextBinding(textInputLayout, textInputLayout, passwordInput);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(set_Question.requireContext());
                dialogBuilder.setView(textInputLayout);
                // Focus, plain-text input and the soft keyboard are requested before the dialog is
                // shown.
                binding.passwordInput.requestFocus();
                binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                set_Question.inputMethodManager.showSoftInput(binding.passwordInput, InputMethodManager.SHOW_IMPLICIT);
                dialogBuilder.setTitle("Enter Custom Question"); // title
                // Done hands both the fragment and this binding to QuestionInputConfirmListener,
                // which reads the typed text when pressed.
                dialogBuilder.setPositiveButton("Done", new QuestionInputConfirmListener(set_Question, binding));
                dialogBuilder.setNegativeButton("Cancel", new DialogDismissListener(i));
                dialogBuilder.show();
                return;
            case 1:
                Home home = (Home) this.fragment;
                home.getClass();
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_home2_to_threat_list), home.requireActivity());
                return;
            case 2:
                Detail_app_manager detail_app_manager = (Detail_app_manager) this.fragment;
                Intent launchIntentForPackage = detail_app_manager.packageManager.getLaunchIntentForPackage(detail_app_manager.packageName);
                // apps without a launcher activity have no launch intent
                if (launchIntentForPackage != null) {
                    detail_app_manager.requireActivity().startActivity(launchIntentForPackage); // launch the app.
                }
                return;
            default:
                Buy_premium buy_premium = (Buy_premium) this.fragment;
                // purchasesReady picks which of the fragment's two listeners gets the click. Each
                // is given the fragment's root view, and requireView throws if the fragment has
                // none.
                if (buy_premium.purchasesReady) {
                    buy_premium.purchaseState.onClick(buy_premium.requireView());
                } else {
                    buy_premium.viewModelStore.onClick(buy_premium.requireView());
                }
        }
    }

    public ViewClickDispatcher(int i, Fragment fragment) {
        this.action = i;
        this.fragment = fragment;
    }
}
