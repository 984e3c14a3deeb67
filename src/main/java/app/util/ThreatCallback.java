/*
 * Single-method callback through which a screen is told to reload its issue list after an issue is
 * ignored.
 */
package app.util;

/**
 * Told when the list of settings issues changed (an issue was ignored).
 */
public interface ThreatCallback {
    void onThreatsUpdated();
}
