/*
 * Holds the Manage apps screen's views as passed in: a LinearLayout root, the toolbar, a TabLayout
 * and the ViewPager2 whose pages are the fragment_app_list pages of its two tabs.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_manage_apps. */
public final class ManageAppsBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager2;

    public ManageAppsBinding(LinearLayout root, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager2) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager2 = viewPager2;
    }
}
