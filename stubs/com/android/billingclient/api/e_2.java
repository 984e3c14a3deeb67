// Stand-in for Play Billing's QueryProductDetailsParams (renamed e_2): the products asked for (a),
// each a Product (b_2: a = product id, b = product type) made by its builder.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.x3_2;

public final class e_2 {
    public final x3_2 a;

    /**
     * No check here, unlike the library, which rejects an empty product list or products of mixed
     * types.
     */
    public e_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public x3_2 a;
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;

            public final b_2 a() {
                if (a == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (b == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new b_2(this);
            }
        }
    }
}
