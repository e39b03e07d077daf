// Stand-in for Play Billing's BillingFlowParams (kept: BillingClient says why). The app's inlined library code
// builds it field by field: `a` product has a package name, `b` account id, `c` profile id, `d` the
// subscription update, `e` the product details list, `f` the legacy SKU list, `g` offer personalised.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.p2_2;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public p2_2 e;
    public ArrayList f;
    public boolean g;

    /** One product of the flow: `a` its details, `b` the offer token. */
    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.k;
            this.b = builder.l;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public ProductDetails k;
            public String l;
        }
    }

    /** `j`, `k` replacement modes, `l` old purchase token, `m` original external transaction id. */
    public static final class SubscriptionUpdateParams {
        public int j;
        public int k;
        public String l;
        public String m;
    }
}
