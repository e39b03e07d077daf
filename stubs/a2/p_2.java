// Stand-in for Play Billing's internal receiver registration (kept: BillingClient says why).
package a2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class p_2 {
    public static void r(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
