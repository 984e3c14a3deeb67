/*
 * Applies each emitted progress value to Home twice: to the ring through Home.setProgress and to
 * the percentage text as the bare number.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import com.security.aviro.Home;

/**
 * Shows the progress of a scan started from the app on Home's ring and percentage. It is registered
 * on Home's view lifecycle, so it is removed with Home's view.
 */
public final class ScanProgressObserver implements Observer<Integer> {
    public final Home home;

    public ScanProgressObserver(Home home) {
        this.home = home;
    }

    @Override
    public final void onChanged(Integer progress) {
        // A null binding or a null value ends the call, so neither setProgress nor the text update
        // ever runs without a binding or a number.
        if (home.binding == null || progress == null) {
            return;
        }
        home.setProgress(progress);
        // The text carries no percent sign: a value of 42 shows as "42".
        home.binding.scanTotalPercentage.setText(String.valueOf(progress));
    }
}
