package app.scan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Progress of the running scan, shared by the screens of one activity. progress holds the percent
 * done; the counts and the current path are set by FileScanner before each progress update.
 */
public final class ScanViewModel extends ViewModel {
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public volatile int filesScanned;
    public volatile int threatsFound;
    public volatile String currentPath = "";
}
