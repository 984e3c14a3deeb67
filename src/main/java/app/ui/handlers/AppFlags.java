/*
 * Process-wide mutable flags shared between screens through static fields, which live as long as
 * the process and are not synchronized.
 */
package app.ui.handlers;

import java.io.File;
import java.util.ArrayList;

/**
 * Central location for application-level flags and state.
 */
public final class AppFlags {
    public static boolean scanInProgress;
    /**
     * Set to null when the scan sheet opens and to "FULL" by the full-scan card;
     * ScanSheetDismissListener navigates only when it is non-null.
     */
    public static String scanType = "";
    public static boolean appLockEnabled;
    public static boolean firstStart;
    public static ArrayList<File> scannedFiles = new ArrayList<>();
    public static boolean updateCanceled = false;
    public static boolean returningFromBackground = false;
    public static boolean clipboardCleared = false;
    public static boolean openScanDetailsOnResume = false;
    public static boolean storageAccessGranted = false;
    public static String unlockedPackage = "";
    public static boolean ratingShown = false;
    public static final String emptyLabel;
    public static boolean secondaryFlag;

    static {
        emptyLabel = "";
        secondaryFlag = false;
    }
}
