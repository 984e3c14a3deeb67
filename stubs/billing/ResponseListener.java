// Stand-in for Play Billing's purchase-list listeners (PurchasesUpdatedListener and
// PurchasesResponseListener): a result and its purchases (or product details).
package billing;

import com.android.billingclient.api.c_2;

import java.util.List;

public interface ResponseListener {
    void onResponse(c_2 billingResult, List list);
}
