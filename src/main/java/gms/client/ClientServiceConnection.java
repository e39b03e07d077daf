/*
 * Connects an Android bound-service callback to the gmsClient object. On connect, it stores a
 * broker interface in gmsClient.i under the gmsClient.h lock and posts message 7 to gmsClient.f;
 * on disconnect, it clears i under the same lock and posts message 6. Both messages carry
 * requestId as arg1.
 */
package gms.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import gms.client.e_2;
import gms.client.x_2;

public final class ClientServiceConnection implements ServiceConnection {
    public final int requestId;
    public final e_2 gmsClient;

    public ClientServiceConnection(e_2 gmsClient, int i) {
        this.gmsClient = gmsClient;
        this.requestId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // With a null binder, the case is handed to e_2.v, and nothing is stored or posted.
        if (iBinder == null) {
            e_2.v(gmsClient);
            return;
        }
        synchronized (gmsClient.h) {
            // queryLocalInterface returns non-null only when an interface with this descriptor is
            // attached in the same process. Any other result is wrapped in a new x_2 around the
            // binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof x_2)) {
                queryLocalInterface = new x_2(iBinder);
            }
            gmsClient.i = (x_2) queryLocalInterface;
        }
        int i = requestId;
        ResultDeliveryCallbacks resultDeliveryCallbacks = new ResultDeliveryCallbacks(gmsClient, 0);
        Handler handler = gmsClient.f;
        // The message has arg2 set to -1 and the new callbacks object as obj; the handler runs it
        // after this method returns.
        handler.sendMessage(handler.obtainMessage(7, i, -1, resultDeliveryCallbacks));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (gmsClient.h) {
            gmsClient.i = null;
        }
        Handler handler = gmsClient.f;
        // i is cleared under the lock before this message (arg2 1) is posted, so code that reads i
        // under h no longer sees the broker.
        handler.sendMessage(handler.obtainMessage(6, requestId, 1));
    }
}
