/*
 * Relaunches the billing flow for the product details it was built with, the same call
 * PurchaseClickListener makes, each time the view is tapped.
 */
package app.ui.listeners;

import android.view.View;

import com.android.billingclient.api.d_2;
import com.security.aviro.UI.Buy_premium;

public final class RetryPurchaseClickListener implements View.OnClickListener {
    public final Buy_premium activity;
    public final d_2 productDetails;

    public RetryPurchaseClickListener(Buy_premium activity, d_2 productDetails) {
        this.activity = activity;
        this.productDetails = productDetails;
    }

    @Override
    public final void onClick(View v) {
        int i = Buy_premium.REQUEST_NONE;
        activity.launchBillingFlow(productDetails);
    }
}
