/*
 * Shows a premium plans screen and runs a Play Billing subscription purchase through the client
 * held in billingClient. onViewCreated puts the screen into a loading state, creates the client
 * with a FragmentPurchaseListener, starts its setup with a BillingSetupCallback and sends
 * choose-plan taps to a ClickDispatcher. queryProductDetails asks for the "monthly_subs" and
 * "yearly_subs" subscriptions and passes the outcome to a BillingHandler. launchBillingFlow checks
 * one product's first offer, builds the request extras and starts ProxyBillingActivity with the
 * returned buy intent, while handlePurchase acknowledges a purchase by its token. onResume queries
 * owned "subs" purchases and onDestroyView tears the connection down. launchBillingFlow,
 * queryProductDetails, handlePurchase and onDestroyView read billingClient without a null check,
 * so they rely on onViewCreated having run first.
 */
package com.security.aviro.UI;

import app.crash.CallbackAdapter;
import app.ui.clicks.ClickDispatcher;
import collections.ImmutableListBase;
import collections.ProductDetailsParamsList;
import collections.ProductIterator;
import collections.ProductList;
import collections.ProductListIterator;
import app.ui.ListenerAdapter;
import databinding.PremiumBinding;
import app.ui.listeners.BillingSetupCallback;
import app.ui.listeners.PurchaseClickListener;
import app.ui.listeners.RetryPurchaseClickListener;
import logging.BillingLogger;
import app.scheduling.BillingHandler;
import app.scheduling.FragmentPurchaseListener;
import tasks.AcknowledgeParams;
import tasks.BillingResultNotifier;
import tasks.BuyIntentTask;
import tasks.ConsumeResponseListener;
import tasks.PurchaseTask;
import tasks.QueryProductDetailsTask;
import tasks.QueryProductDetailsTimeoutTask;
import tasks.QueryPurchasesTask;
import tasks.QueryPurchasesTimeoutTask;
import billing.ResponseListener;
import tasks.ServiceConnectionHolder;
import tasks.SubscriptionQueryParams;
import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.internal.play_billing.v3_2;
import com.google.android.gms.internal.play_billing.x3_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;
import androidx.viewbinding.ViewBindings;

public class Buy_premium extends Fragment {
    public static final int REQUEST_NONE = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, so the views can be reached through it
     * only between those two calls.
     */
    public PremiumBinding binding;
    /**
     * Created in onViewCreated and shut down in onDestroyView; onResume is the only method here
     * that tolerates it being null.
     */
    public a_2 billingClient;
    public RetryPurchaseClickListener purchaseState;
    public PurchaseClickListener viewModelStore;
    public String selectedSku;
    public String selectedOfferToken;
    public boolean purchasesReady = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(com.security.aviro.R.layout.fragment_premium, container, false);
        // Binds the views of the layout; the first missing view is reported by its id
        int id = com.security.aviro.R.id.choose_plan;
        MaterialButton choosePlan = ViewBindings.findChildViewById(view, com.security.aviro.R.id.choose_plan);
        if (choosePlan != null) {
            id = com.security.aviro.R.id.circular_battery_progressbar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view,
                    com.security.aviro.R.id.circular_battery_progressbar);
            if (progressBar != null) {
                id = com.security.aviro.R.id.guideline6;
                if (ViewBindings.findChildViewById(view, com.security.aviro.R.id.guideline6) != null) {
                    id = com.security.aviro.R.id.imageView;
                    if (ViewBindings.findChildViewById(view, com.security.aviro.R.id.imageView) != null) {
                        id = com.security.aviro.R.id.imageView2;
                        if (ViewBindings.findChildViewById(view, com.security.aviro.R.id.imageView2) != null) {
                            id = com.security.aviro.R.id.imageView4;
                            if (ViewBindings.findChildViewById(view, com.security.aviro.R.id.imageView4) != null) {
                                id = com.security.aviro.R.id.materialCardView;
                                if (ViewBindings.findChildViewById(view,
                                        com.security.aviro.R.id.materialCardView) != null) {
                                    id = com.security.aviro.R.id.materialTextView10;
                                    if (ViewBindings.findChildViewById(view,
                                            com.security.aviro.R.id.materialTextView10) != null) {
                                        id = com.security.aviro.R.id.materialTextView17;
                                        MaterialTextView planText = ViewBindings.findChildViewById(view,
                                                com.security.aviro.R.id.materialTextView17);
                                        if (planText != null) {
                                            id = com.security.aviro.R.id.materialTextView3;
                                            if (ViewBindings.findChildViewById(view,
                                                    com.security.aviro.R.id.materialTextView3) != null) {
                                                id = com.security.aviro.R.id.materialTextView5;
                                                if (ViewBindings.findChildViewById(view,
                                                        com.security.aviro.R.id.materialTextView5) != null) {
                                                    id = com.security.aviro.R.id.materialTextView6;
                                                    if (ViewBindings.findChildViewById(view,
                                                            com.security.aviro.R.id.materialTextView6) != null) {
                                                        id = com.security.aviro.R.id.materialTextView9;
                                                        if (ViewBindings.findChildViewById(view,
                                                                com.security.aviro.R.id.materialTextView9) != null) {
                                                            id = com.security.aviro.R.id.toolbar;
                                                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view,
                                                                    com.security.aviro.R.id.toolbar);
                                                            if (toolbar != null) {
                                                                // Fourteen views are checked for presence, but only
                                                                // five of them go into PremiumBinding. The cast
                                                                // requires the layout's root to be a
                                                                // ConstraintLayout, or a ClassCastException is
                                                                // thrown.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                binding = new PremiumBinding(root, choosePlan, progressBar, planText, toolbar);
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first missing view, so the message
        // points at the exact entry in the layout.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Ends the billing connection
        a_2 client = this.billingClient;
        try {
            client.s.g();
            if (client.v != null) {
                ServiceConnectionHolder connection = client.v;
                // The listener is cleared and the holder marked disconnected under the holder's
                // own lock, so code that holds the same lock sees both changes together.
                synchronized (connection.lock) {
                    connection.listener = null;
                    connection.disconnected = true;
                }
            }
            // The service is unbound only when both the connection holder v and u are set; v is
            // then cleared, so a second teardown would skip the unbind.
            if (client.v != null && client.u != null) {
                t_2.d("BillingClient", "Unbinding from service.");
                client.t.unbindService(client.v);
                client.v = null;
            }
            // u is cleared whether or not the unbind ran.
            client.u = null;
            ExecutorService service = client.I;
            if (service != null) {
                // shutdownNow interrupts running tasks and drops queued ones, and the field is
                // nulled so the executor is not reused.
                service.shutdownNow();
                client.I = null;
            }
        } catch (Exception e) {
            // Any failure during teardown is logged and swallowed, so onDestroyView still goes on
            // to clear the binding.
            t_2.f("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // Runs in finally, so p is set to 3 even when the teardown throws.
            client.p = 3;
        }
        // After this point any use of binding throws a NullPointerException until onCreateView
        // runs again.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        a_2 client = this.billingClient;
        if (client != null) {
            // Queries the owned subscriptions
            SubscriptionQueryParams params = new SubscriptionQueryParams();
            // The product type is fixed to "subs", so the empty-type branch below is not taken
            // from this call.
            params.productType = "subs";
            String productType = params.productType;
            ResponseListener listener = new CallbackAdapter(4, this);
            com.android.billingclient.api.c_2 result;
            // When v() reports the client is not ready, the result j is reported to the listener
            // straight away, with no task scheduled.
            if (!client.v()) {
                result = com.android.billingclient.api.f_2.j;
            } else if (TextUtils.isEmpty(productType)) {
                t_2.e("BillingClient", "Please provide a valid product type.");
                result = com.android.billingclient.api.f_2.e;
            } else {
                if (client.I(new QueryPurchasesTask(client, productType, listener), 30000L,
                        new QueryPurchasesTimeoutTask(0, listener), client.z()) != null) {
                    return;
                }
                result = client.F();
            }
            v3_2 emptyListTag = x3_2.q;
            listener.onResponse(result, com.google.android.gms.internal.play_billing.b_2.t);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Hooks the toolbar's navigation to the fragment's root view through AppUtils.
        AppUtils.bindToolbarNavigation(binding.toolbar, requireView());

        // Hides the plan button and shows the spinner, so no plan can be chosen while plans are
        // still loading.
        binding.materialTextView17.setText("Loading plans");
        binding.choosePlan.setVisibility(View.GONE);
        binding.circularBatteryProgressbar.setVisibility(View.VISIBLE);

        Context context = requireContext();
        // The assignment inside the parentheses is evaluated before w() is called, so
        // billingClient already holds the new client when setup starts and the setup callback can
        // use it.
        FragmentPurchaseListener purchaseListener = new FragmentPurchaseListener(this);
        (billingClient = new a_2(context, purchaseListener, true)).w(new BillingSetupCallback(this));

        // All taps on the plan button go through ClickDispatcher with selector 4 and this
        // fragment.
        binding.choosePlan.setOnClickListener(new ClickDispatcher(4, this));
    }

    public final void launchBillingFlow(com.android.billingclient.api.d_2 productDetails) {
        // Builds the flow parameters for the first offer of the product
        com.android.billingclient.api.b_2.a_2.a_3 paramsBuilder = new com.android.billingclient.api.b_2.a_2.a_3();
        // Both builder fields must be non-null before the params object can be built; the checks
        // just below enforce this.
        paramsBuilder.a = productDetails;
        // The offer token taken here from a() is overwritten on the next line, so the token that
        // is kept always comes from the first entry of h. An empty h throws
        // IndexOutOfBoundsException.
        if (productDetails.a() != null) {
            paramsBuilder.b = productDetails.a().a;
        }
        String offerToken = paramsBuilder.b = ((com.android.billingclient.api.d_2.d_3) productDetails.h.get(0)).a;
        if (paramsBuilder.a == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        // Wraps the product and its offer token as one entry of the flow request.
        com.android.billingclient.api.b_2.a_2 productDetailsParams = new com.android.billingclient.api.b_2.a_2(paramsBuilder);
        int listTag = ImmutableListBase.classTag;
        // The list holds exactly one entry, so hasProducts is always true here and the exception
        // below is not reached from this path.
        ProductDetailsParamsList singleParams = new ProductDetailsParamsList<>(productDetailsParams);
        ArrayList list = new ArrayList<>(singleParams);
        boolean hasProducts = !list.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        // Every entry must be non-null, and each entry after the first must share the first
        // entry's product type unless its type is "play_pass_subs". With a single entry, only the
        // null check at index 0 applies.
        com.android.billingclient.api.b_2.a_2 firstParams = (com.android.billingclient.api.b_2.a_2) list.get(0);
        for (int i = 0; i < list.size(); i++) {
            com.android.billingclient.api.b_2.a_2 current = (com.android.billingclient.api.b_2.a_2) list.get(i);
            if (current == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                com.android.billingclient.api.d_2 details = current.a;
                if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        // org.json's optString returns an empty string for a missing key, so packageName is never
        // null. The check below compares it with each entry's package name and exempts
        // "play_pass_subs" products.
        String packageName = firstParams.a.b.optString("packageName");
        for (com.android.billingclient.api.b_2.a_2 current : (ArrayList<com.android.billingclient.api.b_2.a_2>) list) {
            if (!firstParams.a.d.equals("play_pass_subs") && !current.a.d.equals("play_pass_subs")
                    && !packageName.equals(current.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        com.android.billingclient.api.b_2 flowParams = new com.android.billingclient.api.b_2();
        // a becomes true only when the first product has a non-empty packageName; this flag later
        // makes the request count as having extra params.
        flowParams.a = hasProducts && !((com.android.billingclient.api.b_2.a_2) list.get(0)).a.b.optString("packageName").isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        // TextUtils.isEmpty(null) is true, so hasOldPurchase is 0 and hasExternalTransactionId is
        // false, which means the check below never throws here.
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // The subscription update carries a null purchase token, mode 0 and a null external
        // transaction id, so none of those keys is added to the extras later.
        com.android.billingclient.api.b_2.b_3 subscriptionUpdate = new com.android.billingclient.api.b_2.b_3();
        subscriptionUpdate.a = null;
        subscriptionUpdate.c = 0;
        subscriptionUpdate.b = null;
        flowParams.d = subscriptionUpdate;
        // f is left empty, so the SkuDetails path further down finds no items and the
        // product-details path is the one used.
        flowParams.f = new ArrayList<>();
        flowParams.g = false;
        flowParams.e = x3_2.u(list);

        // Launches the billing flow
        a_2 client = this.billingClient;
        Activity activity = requireActivity();
        boolean ready = client.v();
        Handler handler = client.r;
        com.android.billingclient.api.c_2 result;
        // Every early failure sets result, logs it with BillingLogger and falls through to the
        // post at the end of the method.
        if (!ready) {
            result = com.android.billingclient.api.f_2.j;
            BillingLogger.log(2, 2, result);
        } else {
            // Because f is empty, skuDetails stays null and launchParams is the single
            // product-details entry.
            ArrayList skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(flowParams.f);
            x3_2 productParamsList = flowParams.e;
            Iterator skuIterator = skuDetailsList.iterator();
            SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
            Iterator productIterator = productParamsList.iterator();
            com.android.billingclient.api.b_2.a_2 launchParams = (com.android.billingclient.api.b_2.a_2) (productIterator.hasNext()
                    ? productIterator.next() : null);
            if (skuDetails != null) {
                throw null;
            }
            com.android.billingclient.api.d_2 launchDetails = launchParams.a;
            String productId = launchDetails.c;
            String productType = launchDetails.d;
            // A "subs" product needs w to be set on the client; otherwise the result is l and log
            // code 9.
            boolean isSubscription = productType.equals("subs");
            int logCode = 9;
            if (isSubscription && !client.w) {
                t_2.e("BillingClient", "Current client doesn't support subscriptions.");
                result = com.android.billingclient.api.f_2.l;
                BillingLogger.log(logCode, 2, result);
            } else {
                com.android.billingclient.api.b_2.b_3 currentUpdate;
                int hasExtraParams;
                // The request counts as having extra params when any of these fields is set. For
                // example, a product with a non-empty packageName makes flowParams.a true, so
                // hasExtraParams is 1 and client.y must also be set, or the result is f with log
                // code 18.
                if (flowParams.b == null && flowParams.c == null && (currentUpdate = flowParams.d).b == null
                        && currentUpdate.c == 0 && !flowParams.a && !flowParams.g) {
                    hasExtraParams = 0;
                } else {
                    hasExtraParams = 1;
                }
                if (hasExtraParams != 0 && !client.y) {
                    t_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    result = com.android.billingclient.api.f_2.f;
                    logCode = 18;
                    BillingLogger.log(logCode, 2, result);
                } else if (skuDetailsList.size() > 1 && !client.C) {
                    t_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    result = com.android.billingclient.api.f_2.m;
                    logCode = 19;
                    BillingLogger.log(logCode, 2, result);
                } else if (productParamsList.isEmpty() || client.D) {
                    int failureCode;
                    failure: {
                        Callable callable;
                        // With y set, a BuyIntentTask carries a full extras bundle; without it, a
                        // PurchaseTask is built from only the product id and type.
                        if (client.y) {
                            boolean supportsPending = client.z;
                            boolean supportsPendingSubs = client.E;
                            boolean pendingEnabled = client.F;
                            boolean pendingSubsEnabled = client.G;
                            boolean alternativeBilling = client.H;
                            Bundle extras = new Bundle();
                            extras.putString("playBillingLibraryVersion", client.q);
                            // Mode 0 from the subscription update means prorationMode is left out
                            // of the extras.
                            int prorationMode = flowParams.d.c;
                            if (prorationMode != 0) {
                                extras.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                extras.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                extras.putString("obfuscatedProfileId", flowParams.c);
                            }
                            if (flowParams.g) {
                                extras.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extras.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(flowParams.d.a)) {
                                extras.putString("oldSkuPurchaseToken", flowParams.d.a);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extras.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(flowParams.d.b)) {
                                extras.putString("originalExternalTransactionId", flowParams.d.b);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extras.putString("paymentsPurchaseParams", null);
                            }
                            // Each pending-purchase flag is added only when the client both
                            // supports it and has it enabled.
                            if (supportsPending && pendingEnabled) {
                                extras.putBoolean("enablePendingPurchases", true);
                            }
                            if (supportsPendingSubs && pendingSubsEnabled) {
                                extras.putBoolean("enablePendingPurchaseForSubscriptions", true);
                            }
                            if (alternativeBilling) {
                                extras.putBoolean("enableAlternativeBilling", true);
                            }
                            // The SkuDetails list is empty on this path, so the else branch builds
                            // the extras from the product details instead.
                            if (!skuDetailsList.isEmpty()) {
                                ArrayList<String> detailsTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator skuDetailsIterator = skuDetailsList.iterator();
                                if (skuDetailsIterator.hasNext()) {
                                    skuDetailsIterator.next();
                                    throw null;
                                }
                                if (!detailsTokens.isEmpty()) {
                                    extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                }
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    if (1 < skuDetailsList.size()) {
                                        throw null;
                                    }
                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                    extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                ArrayList<String> detailsTokens = new ArrayList<>();
                                ArrayList<String> offerTokens = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                // For each entry, a non-empty details token, the offer token and a
                                // non-empty serialized doc id are collected, and entries after the
                                // first also supply additionalSkus and their types. With the
                                // single entry built above, offerTokens holds one token and the
                                // additional lists stay empty, so they are not added.
                                for (int index = 0; index < productParamsList.size(); index++) {
                                    com.android.billingclient.api.b_2.a_2 params = (com.android.billingclient.api.b_2.a_2) productParamsList.get(index);
                                    com.android.billingclient.api.d_2 details = params.a;
                                    if (!details.f.isEmpty()) {
                                        detailsTokens.add(details.f);
                                    }
                                    offerTokens.add(params.b);
                                    String serializedDocId = details.g;
                                    if (!TextUtils.isEmpty(serializedDocId)) {
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    if (index > 0) {
                                        additionalSkus.add(((com.android.billingclient.api.b_2.a_2) productParamsList.get(index)).a.c);
                                        additionalSkuTypes.add(((com.android.billingclient.api.b_2.a_2) productParamsList.get(index)).a.d);
                                    }
                                }
                                extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                if (!detailsTokens.isEmpty()) {
                                    extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                    extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // The else branch above always adds SKU_OFFER_ID_TOKEN_LIST, so on
                            // that path the client must have A set; otherwise the result is n with
                            // failure code 21.
                            if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.A) {
                                result = com.android.billingclient.api.f_2.n;
                                failureCode = 21;
                                break failure;
                            }
                            if (skuDetails != null) {
                                throw null;
                            }
                            com.android.billingclient.api.d_2 details = launchParams.a;
                            int hasPackageName;
                            // hasPackageName records whether skuPackageName was added; it takes
                            // part in choosing the API version below.
                            if (!TextUtils.isEmpty(details.b.optString("packageName"))) {
                                extras.putString("skuPackageName", details.b.optString("packageName"));
                                hasPackageName = 1;
                            } else {
                                hasPackageName = 0;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extras.putString("accountName", null);
                            }
                            // If the hosting activity was started with a PROXY_PACKAGE extra, that
                            // package and its installed versionName are passed on; a lookup
                            // failure stores "package not found" instead of aborting.
                            Intent intent = activity.getIntent();
                            if (intent == null) {
                                t_2.e("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                extras.putString("proxyPackage", proxyPackage);
                                try {
                                    extras.putString("proxyPackageVersion",
                                            client.t.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException notFound) {
                                    extras.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Picks the first level whose condition holds: 17, then 15, then 9,
                            // then 6. D is always true on this path because the product list is
                            // non-empty, so the version here is always 17.
                            int apiVersion = client.D && !productParamsList.isEmpty() ? 17
                                    : client.B && hasPackageName != 0 ? 15 : client.z ? 9 : 6;
                            callable = new BuyIntentTask(client, apiVersion, productId, productType, flowParams, extras);
                        } else {
                            callable = new PurchaseTask(client, productId, productType, 0);
                        }
                        Future future = client.I(callable, 5000L, null, handler);
                        Exception timeoutError;
                        timeout: {
                            try {
                                try {
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    // The response code and debug message are read from the
                                    // returned bundle; any non-zero code becomes a failure result.
                                    int responseCode = t_2.a(response, "BillingClient");
                                    String debugMessage = t_2.c(response, "BillingClient");
                                    if (responseCode != 0) {
                                        t_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        com.android.billingclient.api.c_2 errorResult = new com.android.billingclient.api.c_2();
                                        errorResult.a = responseCode;
                                        errorResult.b = debugMessage;
                                        BillingLogger.log(3, 2, errorResult);
                                        // Thread.interrupted clears the interrupt flag while
                                        // testing it; an interrupted thread returns without
                                        // posting the error result.
                                        if (Thread.interrupted()) {
                                            return;
                                        }
                                        handler.post(new BillingResultNotifier(client, 0, errorResult));
                                        return;
                                    }
                                    // On success the PendingIntent from BUY_INTENT is handed to
                                    // ProxyBillingActivity, which is started from the current
                                    // activity.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException e) {
                                    timeoutError = e;
                                    break timeout;
                                } catch (CancellationException e) {
                                    timeoutError = e;
                                    break timeout;
                                }
                            } catch (Exception e) {
                                t_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                result = com.android.billingclient.api.f_2.j;
                                failureCode = 5;
                                break failure;
                            }
                            // A launched flow returns here without posting anything, so the
                            // success outcome arrives only through the purchase listener.
                            com.android.billingclient.api.c_2 okResult = com.android.billingclient.api.f_2.a;
                            return;
                        }
                        t_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutError);
                        result = com.android.billingclient.api.f_2.k;
                        failureCode = 4;
                    }
                    // Logs the failure code chosen by whichever break left the labelled block,
                    // paired with its result.
                    BillingLogger.log(failureCode, 2, result);
                } else {
                    t_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    result = com.android.billingclient.api.f_2.o;
                    logCode = 20;
                    BillingLogger.log(logCode, 2, result);
                }
            }
        }
        // Every failure that falls through to here is posted to the client's handler as a
        // BillingResultNotifier, unless the thread was interrupted.
        if (!Thread.interrupted()) {
            handler.post(new BillingResultNotifier(client, 0, result));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void queryProductDetails() {
        // Both products are subscriptions with the fixed ids "monthly_subs" and "yearly_subs".
        com.android.billingclient.api.e_2.b_2.a_2 monthlyBuilder = new com.android.billingclient.api.e_2.b_2.a_2();
        monthlyBuilder.a = "monthly_subs";
        monthlyBuilder.b = "subs";
        com.android.billingclient.api.e_2.b_2 monthly = monthlyBuilder.a();
        com.android.billingclient.api.e_2.b_2.a_2 yearlyBuilder = new com.android.billingclient.api.e_2.b_2.a_2();
        yearlyBuilder.a = "yearly_subs";
        yearlyBuilder.b = "subs";
        com.android.billingclient.api.e_2.b_2 yearly = yearlyBuilder.a();
        int listTag = ImmutableListBase.classTag;
        Object[] products = {monthly, yearly};
        // Rejects a null entry and names its index in the message; both entries are built above,
        // so none is null here.
        for (int i = 0; i < 2; i++) {
            if (products[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        ProductList productList = new ProductList<>(products);
        com.android.billingclient.api.e_2.a_2 paramsBuilder = new com.android.billingclient.api.e_2.a_2();
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Product types are gathered while skipping "play_pass_subs"; two "subs" products give a
        // set of size 1, which passes the check.
        HashSet productTypes = new HashSet<>();
        ProductListIterator listIterator = productList.itemIterator();
        while (true) {
            ProductIterator iterator = (ProductIterator) listIterator;
            if (!iterator.hasNext()) {
                break;
            }
            com.android.billingclient.api.e_2.b_2 product = (com.android.billingclient.api.e_2.b_2) iterator.next();
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = x3_2.u(productList);
        com.android.billingclient.api.e_2 params = new com.android.billingclient.api.e_2(paramsBuilder);
        a_2 client = this.billingClient;
        // The handler receives the product details, either from the scheduled task, from its
        // timeout task, or directly below.
        BillingHandler handler = new BillingHandler(this);
        ArrayList list;
        // When the client is not ready or lacks D, no query runs and the handler gets an empty
        // list; the result value computed in those branches is not passed on.
        if (!client.v()) {
            com.android.billingclient.api.c_2 result = com.android.billingclient.api.f_2.a;
            list = new ArrayList<>();
        } else if (!client.D) {
            t_2.e("BillingClient", "Querying product details is not supported.");
            com.android.billingclient.api.c_2 result = com.android.billingclient.api.f_2.a;
            list = new ArrayList<>();
        } else {
            if (client.I(new QueryProductDetailsTask(client, params, handler), 30000L,
                    new QueryProductDetailsTimeoutTask(0, handler), client.z()) != null) {
                return;
            }
            client.F();
            list = new ArrayList<>();
        }
        // Reached only when no query was scheduled, so the list is always empty at this point.
        handler.processPurchases(list);
    }

    public final void handlePurchase(Purchase purchase) {
        JSONObject purchaseJson = purchase.c;
        // Reads "token" and falls back to "purchaseToken". If neither key is present, optString
        // yields an empty string, not null, and the empty-token branch below reports result g.
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
        acknowledgeParams.purchaseToken = purchaseToken;
        a_2 client = this.billingClient;
        ListenerAdapter listener = new ListenerAdapter(this);
        com.android.billingclient.api.c_2 result;
        // The checks run in order: a client that is not ready gives j, an empty token gives g, and
        // a client without z gives b.
        if (!client.v()) {
            result = com.android.billingclient.api.f_2.j;
        } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
            t_2.e("BillingClient", "Please provide a valid purchase token.");
            result = com.android.billingclient.api.f_2.g;
        } else if (!client.z) {
            result = com.android.billingclient.api.f_2.b;
        } else {
            // The acknowledge task runs PurchaseTask with mode 1; the timeout fallback wraps the
            // same listener in a ConsumeResponseListener.
            if (client.I(new PurchaseTask(client, acknowledgeParams, listener, 1), 30000L,
                    new ConsumeResponseListener(listener), client.z()) != null) {
                return;
            }
            result = client.F();
        }
        // Reached only when no task was scheduled, so the listener gets the chosen failure result
        // or the result of F().
        listener.onAcknowledgeResponse(result);
    }
}
