// Stand-in for Play Billing's ProductDetails (kept: BillingClient says why), read from the product's JSON as
// the store sends it. The app's inlined library code reads `b` (the JSON), `f` (details token) and `g`
// (serialized doc id) directly.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    public final JSONObject b;
    public final String f;
    public final String g;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
        this.f = b.optString("skuDetailsToken");
        this.g = b.optString("serializedDocid");
        JSONObject offerJson = b.optJSONObject("oneTimePurchaseOfferDetails");
        this.offer = offerJson == null ? null : new OneTimePurchaseOfferDetails(offerJson);
    }

    public String getProductId() {
        return b.optString("productId");
    }

    public String getProductType() {
        return b.optString("type");
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + b + "'}";
    }

    /** The price of a one-time product; `b` is its offer token. */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        public final String b;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.formattedPrice = json.optString("formattedPrice");
            this.b = json.optString("offerIdToken");
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
