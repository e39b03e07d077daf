// Stand-in for GMS IGmsServiceBroker's binder proxy (outside internal, not served).
package gms.client;

import android.os.IBinder;

import app.ipc.AbstractBinderProxy;

public class x_2 extends AbstractBinderProxy {
    public x_2(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGmsServiceBroker", 0);
    }
}
