/*
 * Lets the user browse the device's external storage in a RecyclerView, with each row showing an
 * icon, a name and a checkbox whose state is matched against selectedFiles. loadDirectory fills
 * the shared entries list from the directory at a path. Depending on inSubdirectory, it then
 * either attaches a new FileAdapter or refreshes the one already attached. navigateUp, reached
 * from the system back button, walks currentPath one level toward externalStoragePath and then
 * leaves the screen through the navigation controller. Bound rows build their paths from
 * currentDir, so loadDirectory must run before any row is bound.
 */
package com.security.aviro.Custom_scan;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.R;
import com.security.aviro.databinding.FragmentCustomScanBinding;
import com.security.aviro.databinding.RowCustomScanBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import applock.LabelComparator;
import app.helpers.ContentUtils;
import app.ui.clicks.NavClickListener;
import app.ui.clicks.ScanClickListener;

public class Custom_scan extends Fragment {

    public Host_Activity hostActivity;
    public FragmentCustomScanBinding binding;
    /**
     * Root of the browsable tree. navigateUp compares currentPath with it, without a trailing
     * slash, to know when the top has been reached.
     */
    public final String externalStoragePath = Environment.getExternalStorageDirectory().toString();
    public FileAdapter fileAdapter;
    /**
     * The same list object is handed to FileAdapter, so loadDirectory can clear and refill it and
     * then only call notifyDataSetChanged.
     */
    public final ArrayList<FileEntry> entries = new ArrayList<>();
    /**
     * Rows look themselves up here by path to decide whether their checkbox starts checked.
     */
    public final ArrayList<File> selectedFiles = new ArrayList<>();
    /**
     * Directory last passed to loadDirectory. onBindViewHolder prefixes it to entry names to form
     * full paths.
     */
    public File currentDir = null;
    /**
     * When false, loadDirectory replaces the adapter; when true, it only refreshes the adapter
     * already attached.
     */
    public boolean inSubdirectory = false;
    /**
     * Directory that the next back press loads. navigateUp trims it by one path segment after each
     * step up.
     */
    public String currentPath = null;

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentCustomScanBinding.inflate(inflater, container, false);
        hostActivity = ((Host_Activity) requireActivity());
        requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
        return binding.getRoot();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The first load runs with inSubdirectory false, so this call creates and attaches
        // fileAdapter to this view, also when the view comes back from a subfolder.
        inSubdirectory = false;
        loadDirectory(externalStoragePath + "/");

        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Routing back presses here lets the system back button climb folders
                        // before leaving the screen. The callback is tied to the view's lifecycle,
                        // so it goes away with the view.
                        navigateUp();
                    }
                });
        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new NavClickListener(0, this));

        ((MaterialButton) binding.scanButton).setVisibility(View.GONE);
        ((MaterialButton) binding.scanButton).setOnClickListener(new ScanClickListener(0, this));

        binding.recyclerViewFragment.addOnScrollListener(new NoOpScrollListener());
        binding.recyclerViewFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // A downward scroll slides the scan button 300 pixels down over 300 ms, and the
                // idle branch below slides it back to 0.
                if (dy > 0) {
                    // Scrolling downwards, hide the scan button
                    ((MaterialButton) binding.scanButton).animate().translationY(300).setDuration(300);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    // Scrolling stopped, show the scan button
                    ((MaterialButton) binding.scanButton).animate().translationY(0).setDuration(300);
            }

        });

    }


    /**
     * Steps one level up. For example, with currentPath at <root>/Music/Live it loads Live, titles
     * the toolbar "Live" and cuts currentPath at its last slash to <root>/Music. A later press
     * that loads a path equal to externalStoragePath restores the "Custom scan" title and clears
     * inSubdirectory. Outside a subdirectory it pops the navigation stack instead.
     */
    public final void navigateUp() {

        if (inSubdirectory) {


            loadDirectory(currentPath);
            if (currentPath.equals(externalStoragePath)) {
                // Cleared only after the load, so the root reload above still refreshes the
                // existing adapter rather than replacing it.
                inSubdirectory = false;
                ((MaterialToolbar) binding.toolbar).setTitle("Custom scan");
            } else {
                ((MaterialToolbar) binding.toolbar).setTitle(new File(currentPath).getName());
                currentPath = currentPath.substring(0, currentPath.lastIndexOf("/"));
            }
        } else {
            ContentUtils.findNavController(requireView()).navigateUp();
        }


    }



    /**
     * Lists the directory at path into entries, one FileEntry per name with a folder or file icon,
     * then orders them with LabelComparator(1) and updates the RecyclerView.
     */
    public final void loadDirectory(String path) {
        currentDir = new File(path);
        entries.clear();
        int index = 0;
        // File.list returns null when the path is not a readable directory; an empty directory
        // gives an empty array and so an empty list.
        String[] entriesArray = currentDir.list();
        if (entriesArray != null) {
            int len = entriesArray.length;
            while (index < len) {
                File currentFile = new File(currentDir, entriesArray[index]);
                // index always equals entries.size() here, so add(index, ...) appends.
                entries.add(index, new FileEntry(entriesArray[index], (currentFile.isDirectory()) ? R.drawable.ic_folder_black_24dp : R.drawable.ic_description_black_24dp__1_, currentFile.isDirectory()));
                ++index;
            }
        } else if (currentPath != null && !currentPath.equals(path)) {
            loadDirectory(currentPath);
        }

        Collections.sort(entries, new LabelComparator(1));
        if (!inSubdirectory) {
            fileAdapter = new FileAdapter(entries);
            binding.recyclerViewFragment.setAdapter(fileAdapter);
        } else {
            binding.recyclerViewFragment.getParent().requestChildFocus(binding.recyclerViewFragment, binding.recyclerViewFragment);
            fileAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Binds entries to rows. The click and check listeners each receive the adapter, the entry and
     * its "/"-rooted File.
     */
    public final class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

        public final ArrayList<FileEntry> entries;
        public final Custom_scan customScan = Custom_scan.this;

        public FileAdapter(ArrayList<FileEntry> entries) {
            this.entries = entries;

        }

        @NonNull
        @Override
        public final FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RowCustomScanBinding binding = RowCustomScanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FileViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
            FileEntry entry = entries.get(position);
            // Rooted at "/", so getAbsolutePath is "/" + name and currentDir + it is the row's path.
            File file = new File("/", entry.name);
            holder.binding.fileTypeIcon.setImageResource(entry.iconRes);
            holder.binding.fileName.setText(entry.name);

            // Detaching the old listener first stops the setChecked below from reporting a change
            // for whatever entry this recycled row showed before.
            holder.binding.checkBox.setOnCheckedChangeListener(null);
            holder.binding.checkBox.setChecked(selectedFiles.contains(new File(file.getAbsolutePath())));

            holder.itemView.setOnClickListener(new FileItemClickListener(this, entry, file));
            holder.binding.checkBox.setOnCheckedChangeListener(new FileCheckListener(this, entry, file, holder));

            // A full-path match is removed from selectedFiles, and the box is then checked with
            // the new listener already attached. CompoundButton calls that listener only when the
            // checked state actually changes.
            if (!selectedFiles.isEmpty() && selectedFiles.contains(new File(currentDir + file.getAbsolutePath()))) {
                selectedFiles.remove(new File(currentDir + file.getAbsolutePath()));
                holder.binding.checkBox.setChecked(true);
            }

        }

        @Override
        public final int getItemCount() {
            return entries.size();
        }

        public final class FileViewHolder extends RecyclerView.ViewHolder {
            public final RowCustomScanBinding binding;

            public FileViewHolder(RowCustomScanBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
