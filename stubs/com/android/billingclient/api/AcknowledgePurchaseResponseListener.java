// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (kept: BillingClient says why).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
