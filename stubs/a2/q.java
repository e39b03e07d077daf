// Stand-in for Play Billing's internal PURCHASES_UPDATED receiver (kept: BillingClient says why): `c`
// registered flag, `d` its broadcast manager. The stand-in store sends no broadcast.
package a2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.l3_2;

public final class q extends BroadcastReceiver {
    public boolean c;
    public final l3_2 d;

    public q(l3_2 owner) {
        this.d = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
