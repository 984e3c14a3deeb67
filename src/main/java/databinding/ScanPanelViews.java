/*
 * Holds the views of the auto-scan schedule sheet that the scheduling code reads after the layout
 * is inflated. It keeps the scene root, the two scan-type buttons, the every-day switch, the time
 * text, and the two layouts that swap between the schedule form and the scheduled summary. It only
 * holds references: it inflates nothing and attaches no listeners.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of auto_scan, the auto-scan schedule sheet: scanTypeView is auto_full_scan,
 * otherScanTypeView auto_quick_scan (the chosen type stays enabled), slideInView the schedule_scan
 * form and hiddenView the scheduled_scan summary.
 */
public final class ScanPanelViews {
    public final ConstraintLayout sceneRoot;
    /**
     * Typed as plain View although a Button is passed in, so a caller that needs Button methods
     * must cast.
     */
    public final View scanTypeView;
    public final View otherScanTypeView;
    public final SwitchMaterial everydayCheck;
    public final MaterialTextView timeText;
    public final ConstraintLayout slideInView;
    public final ConstraintLayout hiddenView;

    /**
     * Receives every view of the layout but stores only seven of them. The edit, remove, interval,
     * type, second root and set-button arguments are not kept, so code that needs them must find
     * them another way.
     */
    public ScanPanelViews(ConstraintLayout root, Button autoFullScan, Button autoQuickScan, ImageView editScan,
                          ImageView removeScheduledScan, SwitchMaterial scanEveryDay, MaterialTextView scanTime,
                          ConstraintLayout scheduleScan, TextView scheduledInterval, ConstraintLayout scheduledScan,
                          MaterialTextView scheduledScanTime, TextView scheduledScanType, ConstraintLayout rootAgain,
                          MaterialButton setAutoScan) {
        this.sceneRoot = root;
        this.scanTypeView = autoFullScan;
        this.otherScanTypeView = autoQuickScan;
        this.everydayCheck = scanEveryDay;
        this.timeText = scanTime;
        this.slideInView = scheduleScan;
        this.hiddenView = scheduledScan;
    }
}
