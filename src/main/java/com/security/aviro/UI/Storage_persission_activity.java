/*
 * Asks for storage access before the main screen can open. onCreate sets up the layout, routes the
 * grant button to ClickDispatcher with code 5, and registers a permission launcher whose result
 * goes to FragmentPurchaseListener. onResume moves on to Host_Activity once AppUtils reports that
 * access is available.
 */
package com.security.aviro.UI;

import app.scheduling.FragmentPurchaseListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.clicks.ClickDispatcher;
import app.util.AppUtils;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.databinding.ActivityStoragePermissionBinding;

public class Storage_persission_activity extends AppCompatActivity {

    public ActivityStoragePermissionBinding binding;

    public androidx.activity.result.ActivityResultLauncher<String> permissionLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize ViewBinding
        binding = ActivityStoragePermissionBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        binding.grantPermission.setOnClickListener(new ClickDispatcher(5, this));
        // The launcher is registered in onCreate because AndroidX requires result launchers to be
        // registered before the activity reaches the STARTED state.
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission contract =
                new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
        FragmentPurchaseListener callback = new FragmentPurchaseListener(this);
        // Register the result launcher
        permissionLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This check runs on every resume, so if access is granted elsewhere and the user comes
        // back here, the screen advances without another tap.
        if (AppUtils.hasStorageAccess(this)) {
            startActivity(new Intent(this, Host_Activity.class));
            // finishAffinity closes this activity and those beneath it in the task with the same
            // affinity, so pressing Back from Host_Activity does not return here.
            finishAffinity();
        }
    }


}
