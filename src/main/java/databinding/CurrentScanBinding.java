/*
 * Holds the running-scan screen's views: a donut progress view, percentage, files-scanned and
 * threats-found counters, the path of the file being scanned, stop and run-in-background buttons,
 * a native ad template and a toolbar. It only stores the references passed in; the constructor
 * does no lookups or checks.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.futured.donut.DonutProgressView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_current_scan.
 */
public final class CurrentScanBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView currentFileScanningPath;
    public final MaterialButton doInBackground;
    /**
     * DonutProgressView, from the app.futured.donut library, draws the circular scan progress.
     */
    public final DonutProgressView donutView;
    public final MaterialTextView filesScanned;
    public final LinearLayout linearLayout4;
    public final MaterialCardView materialCardView9;
    /**
     * TemplateView is the native-ad template view from the Google native templates library.
     */
    public final TemplateView myTemplate;
    public final MaterialTextView scanPercentage;
    public final MaterialButton stopScan;
    public final MaterialTextView threatsFound;
    public final MaterialToolbar toolbar;
    public final View view;

    /**
     * Parameters are in alphabetical order of field name; four MaterialTextViews and two
     * MaterialButtons share types, so swapping positions compiles but binds the wrong view.
     */
    public CurrentScanBinding(ConstraintLayout rootView, MaterialTextView currentFileScanningPath, MaterialButton doInBackground,
                              DonutProgressView donutView, MaterialTextView filesScanned, LinearLayout linearLayout4,
                              MaterialCardView materialCardView9, TemplateView myTemplate, MaterialTextView scanPercentage,
                              MaterialButton stopScan, MaterialTextView threatsFound, MaterialToolbar toolbar, View view) {
        this.rootView = rootView;
        this.currentFileScanningPath = currentFileScanningPath;
        this.doInBackground = doInBackground;
        this.donutView = donutView;
        this.filesScanned = filesScanned;
        this.linearLayout4 = linearLayout4;
        this.materialCardView9 = materialCardView9;
        this.myTemplate = myTemplate;
        this.scanPercentage = scanPercentage;
        this.stopScan = stopScan;
        this.threatsFound = threatsFound;
        this.toolbar = toolbar;
        this.view = view;
    }
}
