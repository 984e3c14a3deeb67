/*
 * Forwards ThreatCallback's single event to Scan_details.updateIssues on the calling thread, with
 * no checks of its own.
 */
package callbacks;

import app.util.ThreatCallback;

import com.security.aviro.Security_scan.Scan_details;

/**
 * Refreshes Scan_details' issue count and list after an issue was ignored.
 */
public final class IssuesUpdatedCallback implements ThreatCallback {
    public final Scan_details fragment;

    public IssuesUpdatedCallback(Scan_details fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThreatsUpdated() {
        fragment.updateIssues();
    }
}
