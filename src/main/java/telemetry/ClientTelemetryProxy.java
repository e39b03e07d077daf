/*
 * Binder proxy for the client telemetry service; passes the binder, that interface descriptor and
 * 0.
 */
package telemetry;

import android.os.IBinder;

import app.ipc.AbstractBinderProxy;

public final class ClientTelemetryProxy extends AbstractBinderProxy {
    public ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
