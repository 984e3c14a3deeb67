// Stand-in for Play Billing's usage logger: writes the failed operation to the log.
package logging;

import android.util.Log;

import com.android.billingclient.api.c_2;

public final class BillingLogger {
    public static void log(int reason, int operation, c_2 result) {
        Log.w("BillingClient", "operation " + operation + " failed (" + reason + "): " + result.a + " " + result.b);
    }
}
