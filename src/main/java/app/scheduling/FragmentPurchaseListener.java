package app.scheduling;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.security.aviro.UI.Buy_premium;
import com.security.aviro.UI.Storage_persission_activity;

import java.util.List;

import billing.ResponseListener;

/**
 * Listener for two screens. Each callback casts target to its own type: the purchases update
 * belongs to Buy_premium, the permission result to Storage_persission_activity.
 */
public final class FragmentPurchaseListener implements ResponseListener, ActivityResultCallback<Boolean> {
    public final Object target;

    public FragmentPurchaseListener(Object target) {
        this.target = target;
    }

    /** Purchases reported by the billing flow are acknowledged; a failed or canceled flow changes nothing. */
    @Override
    public final void onResponse(c_2 billingResult, List purchases) {
        Buy_premium premium = (Buy_premium) target;
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                premium.handlePurchase(purchase);
            }
        }
    }

    /** A granted permission is picked up by onResume; a refusal keeps the screen and says so. */
    @Override
    public final void onActivityResult(Boolean granted) {
        Storage_persission_activity activity = (Storage_persission_activity) target;
        if (!granted) {
            Toast.makeText(activity, "PERMISSION DENIED", Toast.LENGTH_SHORT).show();
        }
    }
}
