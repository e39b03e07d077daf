// Stand-in for two Play Billing internals that R8 merged into this class (kept: BillingClient says why): the
// PURCHASES_UPDATED broadcast manager (`k` context, `l` receiver, `s()` unregisters it) and the billing
// logger (`p` logs a failed call, `q` a successful one; the stand-in sends no logs).
package com.google.android.gms.internal.measurement;

import android.content.Context;

import a2.q;

public final class l3_2 {
    public Object k;
    public Object l;

    public l3_2(Object k, Object l) {
        this.k = k;
        this.l = l;
    }

    public void s() {
        q receiver = (q) l;
        if (receiver != null && receiver.c) {
            ((Context) k).unregisterReceiver(receiver);
            receiver.c = false;
        }
    }

    public void p(Object event) {
    }

    public void q(Object event) {
    }
}
