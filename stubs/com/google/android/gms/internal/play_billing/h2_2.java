// Stand-in for the Play Billing Library's log-event proto message (kept: BillingClient says why): its bytes.
package com.google.android.gms.internal.play_billing;

public class h2_2 {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
