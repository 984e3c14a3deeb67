/*
 * ViewPager adapter for the full-screen photo viewer. Each page is an ImageView inflated from
 * item_photo_pager and shows the stored bitmap of the ImageItem at that position. Pages are added
 * to the container when created and removed when destroyed. The page view itself is the key
 * object, so isViewFromObject is an identity check.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.security.aviro.R;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
    public final ArrayList<ImageItem> images;
    public final LayoutInflater layoutInflater;

    /**
     * The list is kept, not copied, and its elements must be ImageItem.
     */
    public ImagePagerAdapter(Context context, ArrayList images) {
        this.images = images;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    /** Each page is one picture, shown from its vault file's bitmap. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = (ImageView) layoutInflater.inflate(R.layout.item_photo_pager, container, false);
        page.setImageBitmap(images.get(position).thumbnail);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
