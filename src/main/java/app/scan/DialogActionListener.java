package app.scan;

import android.content.DialogInterface;
import android.view.WindowManager;

import app.helpers.ContentUtils;

import com.security.aviro.Security_scan.Current_Scan;

/**
 * Kind 0, "Stop Now" of Current_Scan's stop dialog: stops the scan, lets the screen sleep again
 * and leaves the scan screen.
 */
public record DialogActionListener(int kind, Current_Scan currentScan) implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (kind == 0) {
            FileScanner.stopScan();
            currentScan.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ContentUtils.findNavController(currentScan.requireView()).navigateUp();
        }
    }
}
