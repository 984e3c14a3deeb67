/*
 * Adapts four callback interfaces onto one object holding an untyped target. Only deliver branches
 * on kind: kind 0 stores a provided native component into a DeferredNativeComponent, and any other
 * kind stores a provided component into a DeferredReferenceHolder. The threat, permission-result
 * and billing callbacks ignore kind and cast target to the screen they serve, so each instance
 * needs a target that matches the interface it is registered under, or the cast throws
 * ClassCastException.
 */
package app.crash;

import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import billing.ResponseListener;
import app.component.ProvidedComponent;
import app.deferred.DeferredReferenceHolder;
import inject.DeferredValue;
import inject.ValueProvider;
import app.navigation.OnboardingDirections;
import app.util.ThreatCallback;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.Purchase;
import com.security.aviro.Security_scan.Fragment_notification;
import com.security.aviro.Start_up.On_boarding_activity;
import com.security.aviro.Start_up.Storage_permission_fragment;
import com.security.aviro.UI.Buy_premium;

import java.util.List;

public final class CallbackAdapter implements DeferredValue.Handler, ThreatCallback, ActivityResultCallback, ResponseListener {
    public final int kind; // selects the branch taken in deliver
    /**
     * Receiver of every callback; it is typed only where it is used, by a cast.
     */
    public final Object target;

    @Override
    public final void onThreatsUpdated() {
        Fragment_notification f = (Fragment_notification) target;
        int i = Fragment_notification.defaultThreshold;
        f.loadIgnoredIssues();
        f.populateIssues();
    }

    @Override
    public final void onActivityResult(Object granted) { // permission request result
        Storage_permission_fragment fragment = (Storage_permission_fragment) target;
        Boolean isGranted = (Boolean) granted;
        int requestNone = Storage_permission_fragment.REQUEST_NONE;
        // getClass() only forces a NullPointerException when target is null, and its result is
        // discarded; the same idiom recurs in the other callbacks.
        fragment.getClass();
        // Unboxing a null result would throw NullPointerException. True moves onboarding to its
        // next destination; false only shows a short toast and does not navigate.
        if (isGranted) {
            ((On_boarding_activity) fragment.requireActivity()).navigate(OnboardingDirections.actionNext());
        } else {
            Toast.makeText(fragment.requireContext(), "PERMISSION DENIED", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(c_2 billingResult, List list) {
        Buy_premium premium = (Buy_premium) target;
        int requestNone = Buy_premium.REQUEST_NONE;
        premium.getClass();
        int responseCode = billingResult.a;
        // Any response code other than 0 leaves the purchase list unread.
        if (responseCode == 0) {
            // Missing fields take defaults: a purchase without purchaseState counts as state 1 and
            // passes the first test, and one without acknowledged counts as acknowledged and is
            // skipped. For example, purchaseState 1 with acknowledged false reaches
            // handlePurchase, but the same purchase with acknowledged true does not.
            for (Purchase purchase : (List<Purchase>) list) {
                // Only purchases not in state 4 that are not yet acknowledged are handled
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1
                        && !purchase.c.optBoolean("acknowledged", true)) {
                    premium.handlePurchase(purchase);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void deliver(ValueProvider source) {
        // Every kind other than 0 takes the default branch, so an unexpected value is handled as
        // the holder case rather than rejected.
        switch (kind) {
            case 0:
                DeferredNativeComponent deferred = (DeferredNativeComponent) target;
                deferred.getClass();
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                NativeComponent nativeComponent = (NativeComponent) source.get();
                // Storing into this AtomicReference is what switches DeferredNativeComponent from
                // its fallback answers to delegating to the real component.
                deferred.nativeComponent.set(nativeComponent);
                break;
            default:
                DeferredReferenceHolder holder = (DeferredReferenceHolder) target;
                holder.getClass();
                ProvidedComponent component = (ProvidedComponent) source.get();
                holder.reference.set(component);
                break;
        }
    }

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
