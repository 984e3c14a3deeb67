/*
 * One click listener class shared by several screens. The action code given to the constructor
 * decides which fragment type the stored fragment is cast to and what the click does. Code 0 saves
 * the security question and answer on Set_Question. Code 1 navigates from Scan_details by the
 * buy_premium action, and 2 opens the system usage-access settings. Any other code shows a Yes/No
 * "Remove image" dialog on fragment_contect. A code that does not match the fragment's real type
 * throws ClassCastException when clicked.
 */
package ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.security.aviro.App_lock.Reset.Set_Question;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Scan_details;
import com.security.aviro.Start_up.Fragment_permission;
import com.security.aviro.UI.fragment_contect;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.ui.handlers.PermissionDialogListener;
import androidx.navigation.ActionOnlyNavDirections;
import app.util.AppUtils;

public final class ViewActionDispatcher implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Set_Question set_Question = (Set_Question) this.fragment;
                // Compared with the empty string, so a lone space still counts as an answer.
                if (set_Question.binding.c.getText().toString().equals("")) {
                    // password answer field is empty.
                    AppUtils.showToast(set_Question.requireActivity(), false, "Enter Answer");
                    return;
                }
                // Question and answer are written in two separate edits, each applied
                // asynchronously.
                SharedPreferences sharedPreferences = set_Question.preferences;
                sharedPreferences.edit().putString("forget_password_question", set_Question.selectedQuestion).apply();
                set_Question.preferences.edit().putString("forget_password_answer", set_Question.binding.c.getText().toString()).apply();
                // lockMode picks the destination. Any other value saves the pair but stays on
                // this screen.
                if (set_Question.lockMode.equals("for_app_lock")) {
                    AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_set_Question_to_app_lock2), set_Question.requireActivity());
                    return;
                } else if (set_Question.lockMode.equals("for_safe_folder")) {
                    AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_set_Question_to_safe_folder2), set_Question.requireActivity());
                    return;
                } else {
                    return;
                }
            case 1:
                Scan_details scan_details = (Scan_details) this.fragment;
                scan_details.getClass();
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_global_buy_premium), scan_details.requireActivity());
                return;
            case 2:
                Fragment_permission fragment_permission = (Fragment_permission) this.fragment;
                // Opens the system Usage Access settings screen through its action string.
                fragment_permission.requireActivity().startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                return;
            default:
                // Every code other than 0, 1 and 2 lands here.
                fragment_contect fragment_contect = (fragment_contect) this.fragment;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment_contect.requireContext());
                dialogBuilder.setTitle("Remove image");
                // Yes is handled by PermissionDialogListener with code 1, and No only closes the
                // dialog.
                dialogBuilder.setPositiveButton("Yes", new PermissionDialogListener(1, fragment_contect));
                dialogBuilder.setNegativeButton("No", new DialogDismissListener(2));
                dialogBuilder.show();
        }
    }

    public ViewActionDispatcher(int i, Fragment fragment) {
        this.action = i;
        this.fragment = fragment;
    }
}
