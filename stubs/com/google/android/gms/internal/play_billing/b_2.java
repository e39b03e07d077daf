// Stand-in for Play Billing's internal empty purchase list (kept: BillingClient says why).
package com.google.android.gms.internal.play_billing;

public final class b_2 {
    public static final p2_2 n = p2_2.k;
}
