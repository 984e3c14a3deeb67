/*
 * Lists permission groups in an outer RecyclerView whose rows each expand into a nested
 * RecyclerView of apps, and opens an app's detail screen when one is tapped. When the view is
 * created, the list is hidden behind a progress indicator and a BackgroundTask is started on a new
 * thread with this fragment. collectAppsRequesting fills a caller's list with launchable apps that
 * request a given permission. The two adapters share the fragment's groups list and
 * selectedPosition: the outer adapter writes the position while binding, and the inner one uses it
 * to read a group title.
 */
package app.appmanager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.security.aviro.databinding.FragmentAppListBinding;
import com.google.android.material.card.MaterialCardView;
import com.security.aviro.R;

import databinding.RowAppPermissionBinding;
import rowbinding.SingleRowAppPermissionBinding;
import app.tasks.BackgroundTask;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public class PermissionAppsFragment extends Fragment {
    /**
     * Full platform permission names; collectAppsRequesting matches with String.contains, so a
     * requested permission whose name merely includes one of these also counts.
     */
    public final String permManageAccounts = "android.permission.MANAGE_ACCOUNTS";
    public final String permReadCalendar = "android.permission.READ_CALENDAR";
    public final String permCallPhone = "android.permission.CALL_PHONE";
    public final String permReadCallLog = "android.permission.READ_CALL_LOG";
    public final String permReadContacts = "android.permission.READ_CONTACTS";
    public final String permCamera = "android.permission.CAMERA";
    public final String permRecordAudio = "android.permission.RECORD_AUDIO";
    public final String permAccessFineLocation = "android.permission.ACCESS_FINE_LOCATION";
    public final String permWriteExternalStorage = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Set by PermissionGroupAdapter on every bind and read by AppListAdapter, so it holds the
     * position of whichever group row was bound most recently.
     */
    public int selectedPosition = 0;
    /**
     * Groups shown in the outer list; AppListAdapter reads titles from it at selectedPosition, so
     * that index must still exist when app rows bind.
     */
    public final ArrayList<PermissionGroup> groups = new ArrayList<>();
    public FragmentAppListBinding binding;

    public PermissionAppsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so the view callbacks below can reach the list and the progress
        // indicator. It is cleared again in onDestroyView.
        binding = FragmentAppListBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Hides the list and shows the spinner before starting the background thread, so the
        // spinner is already visible while that thread runs.
        binding.appList.setVisibility(View.GONE);
        binding.progressCircular.setVisibility(View.VISIBLE);
        new Thread(new BackgroundTask(2, this)).start();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Requires the fragment to be attached, since requireActivity throws otherwise. Results are
     * appended to the given list, which is never cleared, and an app is skipped when an entry with
     * the same label is already there; for example, two packages both labelled Notes yield one
     * row, holding the one scanned first.
     */
    public final void collectAppsRequesting(String permission, ArrayList<AppItem> apps) {
        PackageManager pm = requireActivity().getPackageManager();
        List<ApplicationInfo> appInfos = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo appInfo : appInfos) {

            // only apps that can be launched from the home screen
            if (pm.getLaunchIntentForPackage(appInfo.packageName) != null) {

                try {

                    // GET_PERMISSIONS is needed for requestedPermissions to be filled in;
                    // getPackageInfo throws NameNotFoundException if the package vanished after
                    // the scan began, and the catch below logs it and moves on to the next app.
                    PackageInfo packageInfo = pm.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);

                    // This array is null for a package that requests no permissions; the loop then
                    // throws a NullPointerException, which the same catch absorbs, so such apps
                    // are left out.
                    String[] requestedPermissions = packageInfo.requestedPermissions;

                    for (String s : requestedPermissions) {

                        if (s.contains(permission)) {
                            Drawable icon = pm.getApplicationIcon(appInfo);
                            String s2 = String.valueOf(pm.getApplicationLabel(appInfo));

                            // An empty label falls back to the package name, so the row and the
                            // duplicate check still have text.
                            if (s2.isEmpty()) {
                                s2 = packageInfo.packageName;
                            }

                            // A copy is needed because s2 is reassigned above and a lambda may
                            // only capture effectively final variables.
                            String label = s2;
                            if (apps.stream().noneMatch(item -> item.label.equals(label))) {
                                apps.add(new AppItem(icon, s2, packageInfo.packageName));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Outer adapter: one row per PermissionGroup, each showing the group's icon, title,
     * description, app count and its own nested app list.
     */
    public final class PermissionGroupAdapter extends RecyclerView.Adapter {
        public final List<PermissionGroup> groups;

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final GroupViewHolder holder = (GroupViewHolder) viewHolder;

            PermissionGroup group = groups.get(position);

            // The holder's current adapter position is stored rather than the position argument;
            // the two can differ while pending updates are not yet laid out.
            int adapterPosition = holder.getAdapterPosition();

            // remembered so the nested app rows can read the group title
            selectedPosition = adapterPosition;

            RowAppPermissionBinding b = holder.binding;

            b.appIcon.setImageResource(group.iconRes);
            b.permissionName.setText(group.title);
            b.permissionDescription.setText(group.description);

            List<AppItem> apps = group.apps;

            // Builds the count text; for example, three apps give "3  apps", with two spaces.
            String apps1 = "" + apps.size();
            String apps2 = "  apps";
            String apps3 = apps1 + apps2;

            b.noOfApps.setText(apps3);

            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            RecyclerView b2 = b.recyclerPermissionApp;

            b2.setItemAnimator(itemAnimator);
            // A fresh AppListAdapter is created on each bind, so the nested list always reflects
            // the group's current apps list.
            b2.setAdapter(new AppListAdapter(apps));
            // group.expanded drives both the nested list and the arrow: expanded shows the list
            // and turns the arrow 180 degrees, while collapsed hides the list and sets the arrow
            // back to 0.
            b2.setVisibility(group.expanded ? View.VISIBLE : View.GONE);

            float rotation = group.expanded ? 180.0F : 0.0F;
            b.arrowForward.setRotation(rotation);

            RowClickListener rowClickListener = new RowClickListener(this, group, holder, position, 1);
            holder.itemView.setOnClickListener(rowClickListener);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view2 = LayoutInflater.from(view.getContext()).inflate(R.layout.row_app_permission, view, false);

            // Each required child is looked up by id, and a missing one throws a
            // NullPointerException naming the resource; the layout root must be a MaterialCardView
            // or the cast below throws.
            int resId = R.id.app_icon;
            View view3 = ViewBindings.findChildViewById(view2, resId);

            if (view3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(resId)));


            }

            ImageView imageview1 = (ImageView) view3;
            MaterialCardView card = (MaterialCardView) view2;
            resId = R.id.arrow_forward;
            view3 = ViewBindings.findChildViewById(view2, resId);

            ImageButton imageButton;
            if (view3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(resId)));
            }

            imageButton = (ImageButton) view3;
            resId = R.id.linear_layout;
            view3 = ViewBindings.findChildViewById(view2, resId);

            LinearLayout linearlayout;
            if (view3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(resId)));
            }

            linearlayout = (LinearLayout) view3;
            resId = R.id.no_of_apps;
            view3 = ViewBindings.findChildViewById(view2, resId);

            TextView textView1, textView2, textView3;

            if (view3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(resId)));
            }

            textView1 = (TextView) view3;
            resId = R.id.permission_description;
            view3 = ViewBindings.findChildViewById(view2, resId);

            if (view3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(resId)));
            }

            textView2 = (TextView) view3;
            resId = R.id.permission_name;
            view3 = ViewBindings.findChildViewById(view2, resId);

            if (view3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(resId)));
            }

            textView3 = (TextView) view3;
            resId = R.id.recycler_permission_app;
            view3 = ViewBindings.findChildViewById(view2, resId);
            RecyclerView recyclerView;
            RowAppPermissionBinding rowAppPermissionBinding;

            if (view3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(resId)));
            }

            recyclerView = (RecyclerView) view3;
            // Arguments go in this order: card root, icon, arrow button, app count text,
            // description text, name text, nested list.
            rowAppPermissionBinding = new RowAppPermissionBinding(card, imageview1, imageButton, textView1, textView2, textView3, recyclerView);

            return new GroupViewHolder(rowAppPermissionBinding);
        }

        public PermissionGroupAdapter(ArrayList groups) {
            this.groups = groups;
        }

        @Override
        public final int getItemCount() {
            return groups.size();
        }

        @Override
        public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final class GroupViewHolder extends RecyclerView.ViewHolder {
            public final RowAppPermissionBinding binding;

            public GroupViewHolder(RowAppPermissionBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }
    }

    /**
     * Inner adapter for one group's apps; each row shows an icon and a label, and tapping it opens
     * that app's detail screen through OpenAppDetailListener.
     */
    public final class AppListAdapter extends RecyclerView.Adapter {
        public final List<AppItem> apps;

        // the enclosing fragment, used by the row click listener
        final PermissionAppsFragment fragment = PermissionAppsFragment.this;

        public AppListAdapter(final List<AppItem> apps) {
            this.apps = apps;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final AppViewHolder holder = (AppViewHolder) viewHolder;

            List<AppItem> apps = this.apps;

            if (!apps.isEmpty()) {

                SingleRowAppPermissionBinding b = holder.binding;
                // The title comes from groups at selectedPosition, so binding throws
                // IndexOutOfBoundsException if groups has shrunk below that index.
                String grpTitle = groups.get(selectedPosition).title;

                AppItem item = apps.get(position);
                String itemLabel = item.label;

                // The card's content description joins the group title and the app label with a
                // space, for example "Camera Notes".
                String contentDesc = grpTitle + " " + itemLabel;
                ((MaterialCardView) b.card).setContentDescription(contentDesc);

                Drawable icon = apps.get(position).icon;

                Object obj = b.appIcon;
                ((ImageView) obj).setImageDrawable(icon);

                ((TextView) b.appName).setText(apps.get(position).label);

                // The listener keeps this adapter and the bound position, and looks the package up
                // in apps only when the row is tapped.
                OpenAppDetailListener listener = new OpenAppDetailListener(this, position);
                holder.itemView.setOnClickListener(listener);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View p = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_app_permission, parent, false);

            int resId = R.id.app_icon;
            View tempObj = ViewBindings.findChildViewById(p, resId);


            if (tempObj == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(p.getResources().getResourceName(resId)));
            }

            ImageView imageView = (ImageView) tempObj;
            resId = R.id.app_name;
            tempObj = ViewBindings.findChildViewById(p, resId);
            TextView textView;
            MaterialCardView materialCardView;
            SingleRowAppPermissionBinding srapb;

            if (tempObj == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(p.getResources().getResourceName(resId)));
            } else {
                // The inflated root itself is the card, so the layout root must be a
                // MaterialCardView.
                materialCardView = (MaterialCardView) p;
                textView = (TextView) tempObj;
            }

            // The card is passed both as the root and as the card field that onBindViewHolder sets
            // the content description on.
            srapb = new SingleRowAppPermissionBinding(materialCardView, imageView, textView, materialCardView, 2);

            return new AppViewHolder(srapb);
        }

        @Override
        public final int getItemCount() {
            return apps.size();
        }

        public final class AppViewHolder extends RecyclerView.ViewHolder {
            public final SingleRowAppPermissionBinding binding;

            public AppViewHolder(SingleRowAppPermissionBinding binding) {
                super((MaterialCardView) binding.root);
                this.binding = binding;
            }
        }
    }

}
