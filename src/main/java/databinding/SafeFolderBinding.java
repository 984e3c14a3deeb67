/*
 * Holds the safe folder screen's views: the picture grid, an add button, a native ad template, the
 * empty block and the loading indicator. The empty block, loading indicator and grid are separate
 * views, so showing one state means setting the visibility of each.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of fragment_safe_folder: emptyView is the ifempty block, loadingView progressBar2,
 * photoList the recyclerview grid.
 */
public final class SafeFolderBinding {
    public final ConstraintLayout root;
    public final ExtendedFloatingActionButton addPicture;
    public final LinearLayout emptyView;
    public final TemplateView myTemplate;
    public final ProgressBar loadingView;
    public final RecyclerView photoList;
    public final MaterialToolbar toolbar;

    /**
     * Parameter names follow the layout ids while the fields use other names, so match them by
     * position.
     */
    public SafeFolderBinding(ConstraintLayout root, ExtendedFloatingActionButton addPicture, LinearLayout ifempty,
                             TemplateView myTemplate, ProgressBar progressBar2, RecyclerView recyclerview, MaterialToolbar toolbar) {
        this.root = root;
        this.addPicture = addPicture;
        this.emptyView = ifempty;
        this.myTemplate = myTemplate;
        this.loadingView = progressBar2;
        this.photoList = recyclerview;
        this.toolbar = toolbar;
    }
}
