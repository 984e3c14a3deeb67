// Stand-in for Play Billing's ProductDetails (renamed d_2), parsed from the store's product JSON as
// the library does: productId, type, skuDetailsToken, serializedDocid, oneTimePurchaseOfferDetails
// and subscriptionOfferDetails (offerIdToken, pricingPhases[].formattedPrice).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final String a;
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List h;
    private final a_3 oneTime;

    public d_2(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
        this.c = b.optString("productId");
        this.d = b.optString("type");
        if (c.isEmpty() || d.isEmpty()) {
            throw new IllegalArgumentException("Product id or type cannot be empty.");
        }
        // Title, name and description are not read here, unlike the library's ProductDetails,
        // which parses them as well.
        this.f = b.optString("skuDetailsToken");
        this.g = b.optString("serializedDocid");
        JSONObject single = b.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTime = single == null ? null : new a_3(single);
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.h = null;
        } else {
            this.h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                h.add(new d_3(offers.getJSONObject(i)));
            }
        }
    }

    /** The one-time offer, or null for a subscription. */
    public final a_3 a() {
        return oneTime;
    }

    /** A one-time purchase offer; a is its offer token. */
    public static final class a_3 {
        public final String a;

        a_3(JSONObject json) {
            this.a = json.optString("offerIdToken");
        }
    }

    /** One pricing phase; a is its formatted price. */
    public static final class b_2 {
        public final String a;

        b_2(JSONObject json) {
            this.a = json.optString("formattedPrice");
        }
    }

    /** The pricing phases of an offer, in a. */
    public static final class c_3 {
        public final List a = new ArrayList<>();

        c_3(JSONArray phases) throws JSONException {
            for (int i = 0; phases != null && i < phases.length(); i++) {
                a.add(new b_2(phases.getJSONObject(i)));
            }
        }
    }

    /** A subscription offer: a is its offer token, b its pricing phases. */
    public static final class d_3 {
        public final String a;
        public final c_3 b;

        d_3(JSONObject json) throws JSONException {
            this.a = json.optString("offerIdToken");
            this.b = new c_3(json.optJSONArray("pricingPhases"));
        }
    }
}
