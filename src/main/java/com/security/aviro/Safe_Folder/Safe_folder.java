/*
 * Keeps a private photo vault: picked images are copied into an app-private directory and shown in
 * a grid where they can be selected. onCreateView checks the layout's required views and builds
 * the binding. onViewCreated tries to load a native ad into the template, makes sure the vault
 * directory exists, queues an image load through postUiUpdate, wires the add button and registers
 * the picker launcher. PhotoAdapter draws thumbnails from a list of ImageItem and shares its
 * selection state with the action mode callback. Static helpers name new vault files, copy streams
 * and read a texture size limit from the device's EGL configs.
 */
package com.security.aviro.Safe_Folder;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.ht;
import databinding.RowPhotoVaultGridBinding;
import com.google.android.gms.internal.ads.o20;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.security.aviro.R;

import databinding.SafeFolderBinding;

import app.util.AppUtils;
import app.ui.handlers.AppFlags;
import app.ui.handlers.SharedTextViewModel;
import app.callbacks.CallbackAdapter;
import app.callbacks.ClickHandler;
import app.callbacks.ImageItem;
import app.callbacks.LoadImagesTask;
import app.callbacks.PhotoClickListener;
import app.callbacks.PhotoLongClickListener;
import nativead.NativeAdHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import m3.a3_2;
import m3.b3_2;
import m3.g0_2;
import m3.j_2;
import androidx.viewbinding.ViewBindings;

public class Safe_folder extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroy; onViewCreated and onDestroy both read it.
     */
    public SafeFolderBinding binding;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Assigned in onViewCreated and null before that runs.
     */
    public File vaultDir;
    /**
     * Created once with the fragment, so it keeps its contents when the view is re-created.
     */
    public final ArrayList<ImageItem> images = new ArrayList<>();

    public PhotoAdapter photoAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_safe_folder, container, false);
        // missingId always holds the id being looked up, so a failed lookup reports that id.
        // empty_text, empty_text_desc and files_icon only need to exist; the binding does not keep
        // them.
        int missingId = R.id.add_picture;
        ExtendedFloatingActionButton addPicture = ViewBindings.findChildViewById(view,
                R.id.add_picture);
        if (addPicture != null) {
            missingId = R.id.empty_text;
            if (ViewBindings.findChildViewById(view, R.id.empty_text) != null) {
                missingId = R.id.empty_text_desc;
                if (ViewBindings.findChildViewById(view, R.id.empty_text_desc) != null) {
                    missingId = R.id.files_icon;
                    if (ViewBindings.findChildViewById(view, R.id.files_icon) != null) {
                        missingId = R.id.ifempty;
                        LinearLayout ifempty = ViewBindings.findChildViewById(view, R.id.ifempty);
                        if (ifempty != null) {
                            missingId = R.id.my_template;
                            TemplateView myTemplate = ViewBindings.findChildViewById(view,
                                    R.id.my_template);
                            if (myTemplate != null) {
                                missingId = R.id.progressBar2;
                                ProgressBar progressBar = ViewBindings.findChildViewById(view,
                                        R.id.progressBar2);
                                if (progressBar != null) {
                                    missingId = R.id.recyclerview;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(view,
                                            R.id.recyclerview);
                                    if (recyclerView != null) {
                                        missingId = R.id.toolbar;
                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view,
                                                R.id.toolbar);
                                        if (toolbar != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new SafeFolderBinding(root, addPicture, ifempty, myTemplate,
                                                    progressBar, recyclerView, toolbar);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ad template is touched only when ratingShown is false, the same condition under
        // which onViewCreated loads the ad. A failure is printed so binding is still cleared.
        if (!AppFlags.ratingShown) {
            try {
                binding.myTemplate.r.a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // binding stays null until onCreateView runs again.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The whole ad block sits in one try, so any exception while building it is printed and
        // the vault setup below still runs.
        if (!AppFlags.ratingShown) {
            try {
                Context context = requireContext();
                String adUnitId = getString(R.string.native_notification);

                m3.n_2 adManager = m3.p_2.f.b;
                g0_2 nativeAd = (g0_2)
                        new j_2(adManager, context, adUnitId, new ht()).d(context, false);

                try {
                    nativeAd.B3(new cw(new NativeAdHandler(this)));
                } catch (RemoteException e) {
                    o20.h("Failed to add google native ad listener", e);
                }

                f3.d_2 adLoader;
                try {
                    adLoader = new f3.d_2(context, nativeAd.d());
                } catch (RemoteException e) {
                    o20.e("Failed to build AdLoader.", e);
                    adLoader = new f3.d_2(context, new a3_2(new b3_2()));
                }
                f3.e_2.a_2 requestBuilder = new f3.e_2.a_2();
                adLoader.a(new f3.e_2(requestBuilder));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ContextWrapper contextWrapper = new ContextWrapper(requireActivity());
        // getDir returns a directory under the app's private data and creates it if absent, so
        // vaultDir is ready before the queued load runs.
        vaultDir = contextWrapper.getDir("SAFE_FOLDER", Context.MODE_PRIVATE);
        if (!vaultDir.exists()) vaultDir.mkdir();

        AppUtils.bindToolbarNavigation(binding.toolbar, requireView());

        // Posting defers the load until after onViewCreated returns, by which time the button
        // listener and launcher below are in place.
        postUiUpdate();

        binding.addPicture.setOnClickListener(new ClickHandler(0, this));

        // The picker launcher is registered on every onViewCreated call, replacing any earlier
        // pickImageLauncher.
        ActivityResultContracts.StartActivityForResult pickImagesMultipleVisualMedia = new ActivityResultContracts.StartActivityForResult();
        pickImageLauncher = registerForActivityResult(pickImagesMultipleVisualMedia, new CallbackAdapter(this));
    }

    public final void postUiUpdate() {
        // Each call queues one LoadImagesTask on the main looper, so even a call from the main
        // thread, such as after a delete in the action mode, runs the load later rather than
        // inline.
        new Handler(Looper.getMainLooper()).post(new LoadImagesTask(this));
    }

    /**
     * Builds "enc_img_" plus local time as yyyyMMdd_HHmmssSSS plus the extension as given, so the
     * caller must include any dot. Two calls in the same millisecond return the same name. The log
     * line only echoes the extension.
     */
    public static String createFileName(String extension) {
        Log.d("TAG",extension+"/");
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
        return "enc_img_" + timestamp + extension;
    }

    /**
     * As an inner class, each adapter belongs to one Safe_folder. items is the caller's own list
     * rather than a copy, so changes to it appear after a notify call.
     */
    public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Serializable {

        /**
         * Holds Files rather than positions, so lookups and removals compare by File.equals.
         */
        public final ArrayList<File> selectedFiles = new ArrayList<>();
        public final ArrayList<ImageItem> items;

        /**
         * The callback sets actionModeActive while the bar is up, and selectionInitialized stops
         * the long-pressed item from toggling twice in one mode. All three flags are reset when
         * the mode ends.
         */
        public boolean actionModeActive = false;
        public boolean selectAllActive = false;
        public boolean selectionInitialized = false;

        public SharedTextViewModel viewModel;

        // Enclosing fragment, used by the action mode callback
        public final Safe_folder fragment = Safe_folder.this;

        public PhotoAdapter(ArrayList<ImageItem> items) {
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FragmentActivity activity = Safe_folder.this.requireActivity();
            // The model is scoped to the activity, so every holder and the action mode share one
            // count. It is set at the first holder, and onBindViewHolder and toggleSelection
            // depend on that.
            viewModel = new ViewModelProvider(activity).get(SharedTextViewModel.class);
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_photo_vault_grid, parent, false);
            int missingId = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                missingId = R.id.onselected;
                ImageView onselected = ViewBindings.findChildViewById(view, R.id.onselected);
                if (onselected != null) {
                    // The row's card is passed both as the binding root and as the card view.
                    MaterialCardView card = (MaterialCardView) view;
                    RowPhotoVaultGridBinding b = new RowPhotoVaultGridBinding(card, image, onselected, card);
                    return new PhotoViewHolder(b);
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
            holder.binding.image.setImageBitmap(items.get(position).thumbnail);
            View itemView = holder.itemView;
            // Listeners are replaced on every bind because a recycled holder shows a new position;
            // the click listener captures the position as of this bind.
            itemView.setOnClickListener(new PhotoClickListener(this, holder, position));
            itemView.setOnLongClickListener(new PhotoLongClickListener(this, holder));
            // The overlay is reset from selectedFiles on each bind, since a recycled holder may
            // still show the previous item's state.
            holder.binding.onSelected.setVisibility(selectedFiles.contains(items.get(position).file) ? View.VISIBLE : View.GONE);
            // Publishing the count on each bind keeps the title current after
            // notifyDataSetChanged.
            viewModel.setText(String.valueOf(selectedFiles.size()));
        }

        public final void toggleSelection(PhotoViewHolder holder) {
            // The overlay's visibility is the selection state read here: hidden means the file is
            // being added. getAdapterPosition picks the item the holder shows now.
            if (holder.binding.onSelected.getVisibility() == View.GONE) {
                holder.binding.onSelected.setVisibility(View.VISIBLE);
                selectedFiles.add(items.get(holder.getAdapterPosition()).file);
            } else {
                holder.binding.onSelected.setVisibility(View.GONE);
                selectedFiles.remove(items.get(holder.getAdapterPosition()).file);
            }
            viewModel.setText(String.valueOf(selectedFiles.size()));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        public final class PhotoViewHolder extends RecyclerView.ViewHolder {
            public final RowPhotoVaultGridBinding binding;

            public PhotoViewHolder(RowPhotoVaultGridBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }
    }

    /**
     * Reads each EGL config's EGL_MAX_PBUFFER_WIDTH, keeps the largest and never returns less than
     * 2048. For example, widths of 4096 and 8192 give 8192, while all widths at 1024 give 2048.
     */
    public static int maxTextureSize() {
        EGL10 egl;
        try {
            egl = (EGL10) EGLContext.getEGL();
        } catch (LinkageError e) {
            // A host without native EGL (such as Robolectric) has no configs to ask: the floor applies.
            return 2048;
        }
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        int[] totalConfigurations = new int[1];
        // A first call with a null array only fills in the config count, which sizes the array for
        // the second call.
        egl.eglGetConfigs(display, null, 0, totalConfigurations);
        EGLConfig[] configurationsList = new EGLConfig[totalConfigurations[0]];
        egl.eglGetConfigs(display, configurationsList, totalConfigurations[0], totalConfigurations);
        int[] textureSize = new int[1];
        int maximumTextureSize = 0;
        for (int i = 0; i < totalConfigurations[0]; i++) {
            egl.eglGetConfigAttrib(display, configurationsList[i], EGL10.EGL_MAX_PBUFFER_WIDTH, textureSize);
            if (maximumTextureSize < textureSize[0])
                maximumTextureSize = textureSize[0];
        }
        egl.eglTerminate(display);
        return Math.max(maximumTextureSize, 2048);
    }

    public final String getPathFromUri(Uri uri) {
        // The document id is split at its colon, so "image:42" gives "42", which is matched
        // against the media _ID. An id with no colon throws here.
        String file_id = DocumentsContract.getDocumentId(uri).split(":")[1];
        String[] projection = {android.provider.MediaStore.Images.Media.DATA};
        String selection = android.provider.MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = {file_id};
        // Stays empty when the query finds no row.
        String filePath = "";
        Cursor cursor = requireContext().getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        int columnIndexName  = cursor.getColumnIndex(projection[0]);
        if (cursor.moveToFirst())
            filePath = cursor.getString(columnIndexName);

        cursor.close();
        return filePath;
    }

    /** Copies a picked content: URI, a document or not, into the vault through the content resolver. */
    public final void copyFromUri(Uri uri, File destination) throws IOException {
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destination)) {
            // Copies in 1024-byte chunks until read reports end of stream; FileOutputStream
            // truncates the destination first.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Overwrites destination with source in 1024-byte chunks. A read or write failure propagates
     * after both streams are closed.
     */
    public static void copyFile(File source, File destination) throws IOException {
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {
            byte[] buf = new byte[1024];
            int len;
            try {
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                throw e;
            } finally {
                in.close();
                out.close();
            }
        }
    }
}
