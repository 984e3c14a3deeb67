/*
 * Listens for purchase updates on the launcher's billing client and ignores them.
 */
package retry;

import com.android.billingclient.api.c_2;

import java.util.List;

import billing.ResponseListener;

/**
 * The purchases-updated listener of the launcher's billing client. The launcher starts no
 * purchase, so an update has nothing to change there: premium is read from the owned purchases
 * once billing is set up (BillingSetupListener).
 */
public final class RetryPolicy implements ResponseListener {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(c_2 billingResult, List purchases) {
    }
}
