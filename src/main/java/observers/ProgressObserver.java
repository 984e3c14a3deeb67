/*
 * Observes scan progress and refreshes Current_Scan on each emitted percent. Besides the percent,
 * it reads the file count, threat count and current path from the view model at that moment. It
 * also advances the screen's progress segment. It detaches itself once the screen's binding is
 * gone.
 */
package observers;

import androidx.lifecycle.Observer;

import app.scan.ScanViewModel;

import com.security.aviro.Security_scan.Current_Scan;

import databinding.CurrentScanBinding;

/**
 * Shows the scan's progress on Current_Scan: percent, files scanned, threats found and the current
 * path. It is registered on the screen's view, and unregisters itself if the screen has no binding.
 */
public final class ProgressObserver implements Observer<Integer> {
    public final Current_Scan fragment;

    public ProgressObserver(Current_Scan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer percent) {
        CurrentScanBinding binding = fragment.binding;
        ScanViewModel viewModel = fragment.viewModel;
        // With no binding there is nothing to update, so the observer removes itself from progress
        // and later emissions stop reaching it.
        if (binding == null) {
            viewModel.progress.removeObserver(this);
            return;
        }
        binding.scanPercentage.setText(percent + "%");
        // These values are read from view model fields only when the percent changes. They are
        // therefore only as fresh as the last progress emission.
        binding.filesScanned.setText(String.valueOf(viewModel.filesScanned));
        binding.threatsFound.setText(String.valueOf(viewModel.threatsFound));
        binding.currentFileScanningPath.setText(viewModel.currentPath);
        fragment.showProgressSegment(percent);
    }
}
