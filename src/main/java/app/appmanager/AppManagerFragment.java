/*
 * Lists installed apps in a RecyclerView and lets the user check rows so several apps can be
 * uninstalled at once. onViewCreated marks the fragment as loading, runs BackgroundTask kind 1 on
 * a new thread, and registers uninstallLauncher, whose results go to MultiCallback kind 4.
 * Checking a row's box (RowClickListener kind 0) opens a contextual action mode through
 * actionModeCallback and posts the selection count to an activity-scoped SharedTextViewModel. The
 * mode's uninstall item sends one system uninstall request for each selected package. Tapping a
 * row while no selection is active opens the detail screen through OpenDetailListener.
 */
package app.appmanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.data.MultiCallback;
import app.databinding.RowAppManagerBinding;
import app.tasks.BackgroundTask;
import app.callbacks.CallbackAdapter;
import app.ui.handlers.SharedTextViewModel;
import app.util.AppUtils;

import com.security.aviro.databinding.FragmentAppListBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.security.aviro.R;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public class AppManagerFragment extends Fragment {

    public final ArrayList<AppEntry> appItems = new ArrayList<>();
    public AppListAdapter adapter;
    public ActivityResultLauncher<Intent> uninstallLauncher;
    /**
     * RowClickListener assigns this when the first box is checked; it stays set after the mode
     * ends, and onPause finishes it again.
     */
    public ActionMode actionMode;
    /**
     * Null from onDestroyView until the next onCreateView, so it must not be read while no view
     * exists.
     */
    public FragmentAppListBinding binding;

    /**
     * Set to true when the view is created and back to false just before each uninstall request is
     * launched.
     */
    public boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAppListBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy until
        // it gets a new view.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (actionMode != null) {
            // Finishing the mode runs onDestroyActionMode, which clears the selection, so a paused
            // screen never comes back with rows still checked.
            actionMode.finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loading = true;

        // Runs on a plain thread, not the main thread, and receives this fragment.
        new Thread(new BackgroundTask(1, this)).start();

        // Initialize the uninstall launcher to handle the result
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Each uninstall request launched through this launcher reports its result to
        // MultiCallback kind 4, which receives this fragment.
        uninstallLauncher = registerForActivityResult(contract, new MultiCallback(4, this));
    }

    // RecyclerView adapter.
    public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list object the adapter was built with; row positions index directly into it.
         */
        public final List<AppEntry> apps;
        /**
         * Package names of the checked rows. Checking a box adds its name, unchecking removes one
         * occurrence, and ending the action mode empties the list.
         */
        public final ArrayList<String> selectedPackages = new ArrayList<>();

        /**
         * Null until the first view holder is created; RowClickListener and the action mode rely
         * on it being set by then.
         */
        public SharedTextViewModel viewModel;

        /**
         * True from onPrepareActionMode until onDestroyActionMode; OpenDetailListener ignores row
         * taps while it is true.
         */
        public boolean selectionMode = false;


        public AppListAdapter(ArrayList<AppEntry> apps) {
            this.apps = apps;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FragmentActivity activity = requireActivity();
            // The provider is scoped to the activity, so every call returns the same instance that
            // other fragments of that activity see.
            viewModel = new ViewModelProvider(activity).get(SharedTextViewModel.class);

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app_manager, parent, false);

            // id always holds the view currently being looked up, so the exception below names the
            // first missing one; for example, a layout without the checkbox fails with the
            // resource name for R.id.check_box.
            int id = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(view, R.id.app_icon);
            if (appIcon != null) {
                id = R.id.app_name;
                TextView appName = ViewBindings.findChildViewById(view, R.id.app_name);
                if (appName != null) {
                    id = R.id.check_box;
                    MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, R.id.check_box);
                    if (checkBox != null) {
                        id = R.id.package_name;
                        TextView packageName = ViewBindings.findChildViewById(view, R.id.package_name);
                        if (packageName != null) {
                            return new AppViewHolder(new RowAppManagerBinding((MaterialCardView) view, appIcon, appName, checkBox, packageName));
                        }
                    }
                }
            }
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            AppViewHolder holder = (AppViewHolder) viewHolder;
            AppEntry appEntry = apps.get(position);

            // The app's own row gets no checkbox, so it can never be selected for uninstall.
            if (appEntry.packageName.equals(requireActivity().getPackageName())) {
                holder.binding.checkBox.setVisibility(View.GONE);
            } else {
                holder.binding.checkBox.setVisibility(View.VISIBLE);
            }

            holder.binding.appName.setText(apps.get(position).label);
            holder.binding.packageName.setText(apps.get(position).packageName);
            holder.binding.appIcon.setImageDrawable(apps.get(position).icon);

            // The position is captured at bind time, so the listener reads apps at the index the
            // row had when it was bound.
            holder.itemView.setOnClickListener(new OpenDetailListener(this, position));

            boolean selected = selectedPackages.contains(appEntry.packageName);
            // Holders are recycled, so the checked state is restored from selectedPackages on
            // every bind instead of being left from a previous row.
            holder.binding.checkBox.setChecked(selected);

            // Kind 0 receives the holder as first and the entry as second, which is the order
            // RowClickListener casts them in.
            holder.binding.checkBox.setOnClickListener(new RowClickListener(this, holder, appEntry, position, 0));


        }

        @Override
        public final int getItemCount() {
            return apps.size();
        }

        /** Returns the enclosing fragment. */
        AppManagerFragment getFragment() { return AppManagerFragment.this; }

        public final class AppViewHolder extends RecyclerView.ViewHolder {

            public final RowAppManagerBinding binding;

            public AppViewHolder(RowAppManagerBinding binding)
            {
                super(binding.root);

                this.binding = binding;

            }

        }

        public final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.contextual_for_app_manager, menu);
                // Every mode starts with an empty selection; RowClickListener adds the package
                // that opened the mode only after startActionMode returns.
                selectedPackages.clear();
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                selectionMode = true;
                // One title observer per mode, however often it is prepared
                viewModel.text.removeObservers((LifecycleOwner) getFragment().requireContext());
                // Casting requireContext to LifecycleOwner assumes the fragment's context is its
                // hosting activity, which then owns the observer that receives count strings from
                // RowClickListener.
                viewModel.text.observe((LifecycleOwner) getFragment().requireContext(), new CallbackAdapter(mode));
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.uninstall_app) {
                    for (String packageName : selectedPackages) {
                        // The size is the same on every pass. With three packages selected, the
                        // snackbar is shown three times, once before each request.
                        int selectedCount = selectedPackages.size();

                        AppManagerFragment fragment = getFragment();
                        if (selectedCount > 2) {
                            AppUtils.showSnackbar(fragment.requireView(), "Wait a while");
                        }
                        fragment.loading = false;

                        Intent intent = new Intent(Intent.ACTION_DELETE);
                        intent.setData(Uri.parse("package:" + packageName));
                        // Asks the system uninstaller to return a result code, which the
                        // launcher's callback receives.
                        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                        // One uninstall dialog is launched for each selected package, all from
                        // this single click.
                        fragment.uninstallLauncher.launch(intent);
                    }

                }
                notifyDataSetChanged();
                // Finishing the mode runs onDestroyActionMode, which clears selectedPackages after
                // the loop has already read it.
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                selectionMode = false;
                selectedPackages.clear();
                viewModel.text.removeObservers((LifecycleOwner) getFragment().requireContext());
                mode.finish();
                // Rebinding after the selection is cleared unchecks every visible checkbox.
                notifyDataSetChanged();
            }
        };
    }

}
