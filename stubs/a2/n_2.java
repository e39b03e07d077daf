// Stand-in for Play Billing's internal service connection (kept: BillingClient says why): `j` lock, `k`
// disconnected flag, `l` listener. The stand-in client binds to no service, so nothing calls it.
package a2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClient;

public final class n_2 implements ServiceConnection {
    public final Object j = new Object();
    public boolean k;
    public Object l;

    public n_2(BillingClient client, Object listener) {
        this.l = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
