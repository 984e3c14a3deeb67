package com.security.aviro.Manage_apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.p_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.security.aviro.R;

import databinding.ManageAppsBinding;

import app.util.AppUtils;

import java.util.ArrayList;

public class Manage_apps extends p_2 {

    public ManageAppsBinding binding;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public static final class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(k0_2 fm, androidx.lifecycle.p_2 lifecycle) {
            super(fm, lifecycle);
        }
        @Override
        public final int c() { return 2; }
    }

    @Override
    public final View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_apps, container, false);
        // missingId always holds the id currently being looked up, so the exception names the
        // first view that was not found.
        int missingId = R.id.tabLayout;
        TabLayout tabs = (TabLayout) androidx.activity.p_2.d(view, R.id.tabLayout);
        if (tabs != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) androidx.activity.p_2.d(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.viewPager2;
                ViewPager2 pager = (ViewPager2) androidx.activity.p_2.d(view, R.id.viewPager2);
                if (pager != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new ManageAppsBinding(root, tabs, toolbar, pager);
                    return root;
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId still holds that view's
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void Q() {
        S = true;
        // After this, binding is null until O runs again.
        binding = null;
    }

    @Override
    public final void a0(View view, Bundle savedInstanceState) {
        // This reads from binding, so it needs a binding set by O and not yet cleared by Q.
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager2;


        AppUtils.bindToolbarNavigation(binding.toolbar, i0());

        // Tabs are added in page order; their positions must match the pager's pages 0 and 1.
        TabLayout.g_2 appsTab = tabLayout.h();
        appsTab.a("Application");
        tabLayout.a(appsTab, tabLayout.q_2.isEmpty());

        TabLayout.g_2 permTab = tabLayout.h();
        permTab.a("Permissions");
        tabLayout.a(permTab, tabLayout.q_2.isEmpty());

        viewPager.setAdapter(new TabPagerAdapter(f0().K(), this.d0));


        TabLayout.d_2 tabListener = new TabLayout.d_2() {
            @Override
            public final void c(TabLayout.g_2 tab) {
                viewPager.setCurrentItem(tab.d);
            }
            @Override
            public final void a() {}
            @Override
            public final void b() {}
        };
        // Register the tab listener only once
        ArrayList<TabLayout.c_2> tabListeners = tabLayout.d0;
        if (!tabListeners.contains(tabListener)) {
            tabListeners.add(tabListener);
        }

        viewPager.r.a.add(new ViewPager2.e_2() {
            @Override
            public final void c(int position) {
                TabLayout.g_2 tab = tabLayout.g(position);
                tabLayout.j(tab, true);
            }
        });
    }
}
