/*
 * Shows a two-page screen whose tab bar and swipe pager stay in step: one page lists applications
 * and the other lists permissions. onCreateView checks that the tab bar, toolbar and pager exist
 * before building the binding. onViewCreated then adds two tabs, gives the pager a matching
 * two-page adapter and links tabs and pages in both directions. Tab and page indices must agree,
 * so tab 0 "Application" shows page 0 and tab 1 "Permissions" shows page 1.
 */
package com.security.aviro.Manage_apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.security.aviro.R;

import databinding.ManageAppsBinding;

import app.util.AppUtils;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public class Manage_apps extends Fragment {

    public ManageAppsBinding binding;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Builds pages on demand, keeping their state through the fragment manager and lifecycle
     * passed in. The count is fixed at two to match the two tabs.
     */
    public static final class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }
        @Override
        public final int getItemCount() { return 2; }
        @Override
        public final Fragment createFragment(int position) {
            // Position 0 gives the applications page. Any other position, which with two items can
            // only be 1, gives the permissions page. A new fragment is returned on each call, as
            // FragmentStateAdapter requires.
            return position == 0 ? new app.appmanager.AppManagerFragment() : new app.appmanager.PermissionAppsFragment();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_apps, container, false);
        // missingId is moved forward before each lookup, so a failed lookup leaves it on the first
        // absent view. For example, a found tabLayout and a missing toolbar leave it at
        // R.id.toolbar for the exception below.
        int missingId = R.id.tabLayout;
        TabLayout tabs = ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabs != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.viewPager2;
                ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.viewPager2);
                if (pager != null) {
                    // The cast requires the layout's root to be a LinearLayout, the type the
                    // binding takes.
                    LinearLayout root = (LinearLayout) view;
                    binding = new ManageAppsBinding(root, tabs, toolbar, pager);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null until onCreateView runs again.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This reads from binding, so it needs a binding set by onCreateView and not yet cleared
        // by onDestroyView.
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager2;


        AppUtils.bindToolbarNavigation(binding.toolbar, requireView());

        TabLayout.Tab appsTab = tabLayout.newTab();
        appsTab.setText("Application");
        // addTab selects a tab only while the bar is empty, so the first tab starts selected and
        // the second does not, matching the pager's starting page 0.
        tabLayout.addTab(appsTab, tabLayout.getTabCount() == 0);

        TabLayout.Tab permTab = tabLayout.newTab();
        permTab.setText("Permissions");
        tabLayout.addTab(permTab, tabLayout.getTabCount() == 0);

        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), getLifecycle()));


        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public final void onTabReselected(TabLayout.Tab tab) {}
        };
        // Register the tab listener only once (addOnTabSelectedListener skips one already added)
        tabLayout.addOnTabSelectedListener(tabListener);

        // Mirrors swipes back onto the tab bar. Selecting the tab of the page already shown asks
        // the pager for its current item, so the two listeners settle instead of bouncing.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tabLayout.selectTab(tab, true);
            }
        });
    }
}
