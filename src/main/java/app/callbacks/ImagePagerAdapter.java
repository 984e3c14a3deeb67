package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;

import pager.PagesAdapter;

public final class ImagePagerAdapter extends PagesAdapter {
    public final ArrayList<ImageItem> images;
    public final LayoutInflater layoutInflater;

    /**
     * Keeps the caller's list, not a copy, so getCount follows later changes to it.
     */
    public ImagePagerAdapter(Context context, ArrayList images) {
        this.images = images;
        this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return images.size();
    }
}
