// Stand-in for Play Billing's ConsumeParams (kept: BillingClient says why); the app's inlined library code
// fills the purchase token field `a` itself.
package com.android.billingclient.api;

public final class ConsumeParams {
    public String a;
}
