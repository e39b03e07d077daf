// Stand-in for Play Billing's ConsumeResponseListener (kept: BillingClient says why).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
