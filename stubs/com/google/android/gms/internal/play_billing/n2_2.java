// Stand-in for Play Billing's internal empty immutable list (kept: BillingClient says why).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

public final class n2_2 extends p2_2 {
    n2_2() {
        super(Collections.emptyList());
    }
}
