/*
 * Tap handler for a photo cell in the safe-folder grid. While the adapter is in selection mode, a
 * tap only toggles that cell's selection. Otherwise it opens a full-screen, titleless dialog
 * holding a ViewPager over the fragment's images, starting at the tapped position. The dialog's
 * toolbar navigation button is handled by ClickDispatcher with index 2.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.R;
import com.security.aviro.Safe_Folder.Safe_folder;

import app.ui.clicks.ClickDispatcher;
import androidx.core.content.ContextCompat;

public final class PhotoClickListener implements View.OnClickListener {

    public final Safe_folder.PhotoAdapter adapter;
    public final int position;
    public final Safe_folder.PhotoAdapter.PhotoViewHolder holder;

    /**
     * The position is fixed when the listener is built, so it must still match the index in
     * folder.images that the pager opens at.
     */
    public PhotoClickListener(Safe_folder.PhotoAdapter adapter, Safe_folder.PhotoAdapter.PhotoViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Safe_folder.PhotoAdapter fAdapter = adapter;
        // Selection mode takes precedence, so no viewer opens while the action mode is running.
        if (fAdapter.actionModeActive){// actionMode is enabled
            fAdapter.toggleSelection(holder);
            return;
        }
        Safe_folder folder = fAdapter.fragment;

        Dialog imagePreviewDialog = new Dialog(folder.requireContext(), android.R.style.Theme_Black);
        imagePreviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imagePreviewDialog.setContentView(R.layout.fragment_photo_viewer);
        imagePreviewDialog.setCancelable(true);

        imagePreviewDialog.setCanceledOnTouchOutside(true);

        MaterialToolbar toolbar = imagePreviewDialog.findViewById(R.id.toolbar);
        toolbar.setNavigationIconTint(ContextCompat.getColor(folder.requireContext(), R.color.white));

        toolbar.setNavigationOnClickListener(new ClickDispatcher(2, imagePreviewDialog));

        ViewPager pager = imagePreviewDialog.findViewById(R.id.viewPagerMain);
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(folder.requireContext(), folder.images);

        pager.setAdapter(imagePagerAdapter);
        // setCurrentItem comes after setAdapter because the pager has no pages to move to before
        // an adapter is set.
        pager.setCurrentItem(position);
        pager.setOffscreenPageLimit(0);

        imagePreviewDialog.show();

        // The window is made full-size and given its animation style after show().
        Window window = imagePreviewDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.animation);
    }
}
