// Stand-in for Play Billing's ProductDetailsResponseListener (kept: BillingClient says why).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
