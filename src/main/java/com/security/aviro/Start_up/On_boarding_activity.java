/*
 * Hosts the onboarding pages. onCreate inflates the layout, styles the system bars, then keeps the
 * NavController of the onboarding_host NavHostFragment, which pages reach through navigate, so
 * navigate works only once onCreate has run.
 */
package com.security.aviro.Start_up;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.security.aviro.R;

import systembar.SystemBarStyler;

/**
 * First-run onboarding: its own small graph, the permission page then the last page, whose continue
 * opens Host_Activity.
 */
public class On_boarding_activity extends AppCompatActivity {
    public NavController navController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        new SystemBarStyler(this).updateSystemBars();
        // setContentView must come first, since the layout adds the host fragment; the cast
        // requires onboarding_host to be a NavHostFragment.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.onboarding_host)).getNavController();
    }

    public final void navigate(NavDirections direction) {
        navController.navigate(direction);
    }
}
