// Stand-in for Play Billing's QueryProductDetailsParams (kept: BillingClient says why). The app's inlined
// library code builds it field by field: Product.Builder `a` id and `b` type, Product `b` type, Builder `k`
// the product list.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> products;

    public QueryProductDetailsParams(Builder builder) {
        this.products = builder.k;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public List k;
    }

    public static final class Product {
        final String productId;
        public final String b;

        public Product(Builder builder) {
            this.productId = builder.a;
            this.b = builder.b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public String a;
            public String b;
        }
    }
}
