/*
 * Lists the files whose paths are stored in the saved_virus_list preference and lets the user
 * select and delete them. onCreateView inflates the binding and opens the preferences;
 * onViewCreated splits the stored string into savedThreats and, unless it is empty, builds a
 * ThreatAdapter over File objects made from those paths. ThreatAdapter holds the selection state
 * that ThreatActionModeCallback edits, and reaches back to this fragment through threatList for
 * savedThreats, prefs and updateEmptyState. Each row shows an icon chosen by file extension, a
 * size scaled by powers of 1024, and the path.
 */
package com.security.aviro.Security_scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.R;

import databinding.IgnoredIssuesBinding;
import databinding.RowThreatBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.scan.ThreatCheckedListener;
import app.scan.ThreatDetailsClickListener;
import app.ui.handlers.SharedTextViewModel;
import app.util.AppUtils;

public class Threat_list extends Fragment {
    /**
     * Valid from onCreateView until onDestroyView nulls it; updateEmptyState reads it, so it must
     * run while the view exists.
     */
    public IgnoredIssuesBinding binding;
    /**
     * Holds paths exactly as stored in the pref. ThreatActionModeCallback removes deleted paths
     * from it by string and rebuilds the pref from what remains.
     */
    public ArrayList<String> savedThreats;
    public Host_Activity host;
    public SharedPreferences prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IgnoredIssuesBinding.inflate(inflater, container);

        // The cast throws ClassCastException if this fragment is hosted by any other activity
        // type.
        host = (Host_Activity) requireActivity();
        prefs = requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
        return binding.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding=null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Splitting the empty default yields [""], so the empty case is detected through index 0
        // rather than isEmpty.
        savedThreats = new ArrayList<>(Arrays.asList(prefs.getString("saved_virus_list", "").split(",")));

        AppUtils.bindToolbarNavigation(binding.toolbar, requireView());


        if (savedThreats.get(0).equals("")) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyMessage.setVisibility(View.VISIBLE);
        } else {

            ArrayList<File> files = new ArrayList<>();

            for (String savedThreat : savedThreats) {
                // One File per stored path, in stored order, so adapter positions start out
                // matching savedThreats.
                files.add(new File(savedThreat));
            }

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.emptyMessage.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(new ThreatAdapter(files));
        }
    }


    /**
     * Only shows the empty views; recycler visibility is left unchanged, and a non-empty list
     * changes nothing.
     */
    public final void updateEmptyState(){
        if (savedThreats.isEmpty()){
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyMessage.setVisibility(View.VISIBLE);
        }
    }


    public final class ThreatAdapter extends RecyclerView.Adapter<ThreatAdapter.ThreatViewHolder> {
        /**
         * The same list object the fragment built; deletion removes from it directly, so
         * getItemCount reflects deletions at once.
         */
        public final ArrayList<File> files;
        /**
         * Membership is tested with File.equals, which compares abstract paths.
         */
        public final ArrayList<File> selectedFiles = new ArrayList<>();
        public boolean inActionMode = false;
        /**
         * Set by select-all to whether anything ended up selected.
         */
        public boolean allSelected = false;
        /**
         * Null until the first onCreateViewHolder. ViewModelProvider keyed on the activity returns
         * the same instance every time, so rows and the action mode share one text.
         */
        public SharedTextViewModel viewModel;
        // Owning fragment, used by the action mode callback
        public final Threat_list threatList = Threat_list.this;


        public ThreatAdapter(ArrayList<File> files) {
            this.files = files;

        }

        @Override
        public final ThreatAdapter.ThreatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final FragmentActivity activity = Threat_list.this.requireActivity();
            viewModel = new ViewModelProvider(activity).get(SharedTextViewModel.class);
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_threat_list, parent, false);
            int viewId = R.id.check_box;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(row, viewId);
            if (checkBox != null) {
                viewId = R.id.file_icon;
                ImageView fileIcon = ViewBindings.findChildViewById(row, viewId);
                if (fileIcon != null) {
                    viewId = R.id.file_name;
                    TextView fileName = ViewBindings.findChildViewById(row, viewId);
                    if (fileName != null) {
                        viewId = R.id.file_path;
                        TextView filePath = ViewBindings.findChildViewById(row, viewId);
                        if (filePath != null) {
                            viewId = R.id.size;
                            TextView size = ViewBindings.findChildViewById(row, viewId);
                            if (size != null) {
                                viewId = R.id.type;
                                TextView type = ViewBindings.findChildViewById(row, viewId);
                                if (type != null) {
                                    MaterialCardView card = (MaterialCardView) row;
                                    return new ThreatAdapter.ThreatViewHolder(new RowThreatBinding(card, checkBox, fileIcon, fileName, filePath, size, type));
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a row lookup returned null; viewId still names the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(row.getResources().getResourceName(viewId)));
        }

        @SuppressLint({"SetTextI18n", "MutatingSharedPrefs"})
        @Override
        public final void onBindViewHolder(ThreatAdapter.ThreatViewHolder holder, int position) {
            final File pos = files.get(position);
            int resId;

            // Files without an extension fall back to the generic icon
            final int dotIndex = pos.getName().lastIndexOf(".");
            // substring keeps the dot and the switch is case-sensitive: "setup.APK" gives ".APK"
            // and the default icon, while "notes" gives "" and shows "Type : ".
            final String type = dotIndex >= 0 ? pos.getName().substring(dotIndex) : "";
            switch (type) {
                case ".png":
                case ".jpg":
                case ".jpeg":
                    resId = R.drawable.ic_image_black_24dp;
                    break;
                case ".mp4":
                    resId = R.drawable.ic_movie_black_24dp;
                    break;
                case ".zip":
                    resId = R.drawable.ic_folder_zip_black_24dp;
                    break;
                case ".mp3":
                    resId = R.drawable.ic_audiotrack_black_24dp;
                    break;
                case ".apk":
                    resId = R.drawable.ic_android_black_24dp;
                    break;
                default:
                    resId = R.drawable.ic_description_black_24dp__1_;
            }
            holder.binding.fileIcon.setImageResource(resId);
            holder.binding.fileName.setText(pos.getName());
            holder.binding.type.setText("Type : " + type);

            String m = "Size : ";
            // Units step at powers of 1024: 512 uses app_size_b, 2048 uses app_size_kib with 2048
            // / 1024 = 2, and 5,242,880 uses app_size_mib with 5.0.
            long fileSize = pos.length();
            int K = 1024;
            if (fileSize < K) {
                m += String.format(Threat_list.this.requireContext().getString(R.string.app_size_b),((double)fileSize));
            } else if (fileSize < Math.pow(K, 2)) {
                m += String.format(Threat_list.this.requireContext().getString(R.string.app_size_kib),((double)(fileSize / K)));
            } else if (fileSize < Math.pow(K, 3)) {
                m += String.format(Threat_list.this.requireContext().getString(R.string.app_size_mib),(fileSize / Math.pow(K, 2)));
            } else {
                m += String.format(Threat_list.this.requireContext().getString(R.string.app_size_gib),(fileSize / Math.pow(K, 3)));
            }
            holder.binding.size.setText(m);
            // Removes the shared-storage prefix wherever it occurs, so
            // "/storage/emulated/0/Download/x.apk" shows "Download/x.apk".
            holder.binding.filePath.setText("Path : "+pos.getAbsolutePath().replace("/storage/emulated/0/",""));

            holder.itemView.setOnClickListener(new ThreatDetailsClickListener(this, pos));
            // The old listener is detached before setChecked so that restoring a recycled row's
            // state does not fire the listener bound to the file that row showed before.
            holder.binding.checkBox.setOnCheckedChangeListener(null);
            holder.binding.checkBox.setChecked(selectedFiles.contains(pos));
            holder.binding.checkBox.setOnCheckedChangeListener(new ThreatCheckedListener(this, pos));

        }

        @Override
        public final int getItemCount() {
            return files.size();
        }

        public final class ThreatViewHolder extends RecyclerView.ViewHolder {
            public final RowThreatBinding binding;

            public ThreatViewHolder(RowThreatBinding binding) {
                super(binding.rootView);
                this.binding = binding;
            }
        }

    }
}
