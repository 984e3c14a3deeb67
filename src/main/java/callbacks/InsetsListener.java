package callbacks;

import app.util.ThreatCallback;

import com.security.aviro.Security_scan.Scan_details;

/**
 * Refreshes Scan_details' issue count and list after an issue was ignored.
 */
public final class InsetsListener implements ThreatCallback {
    public final Scan_details fragment;

    public InsetsListener(Scan_details fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThreatsUpdated() {
        fragment.updateIssues();
    }
}
