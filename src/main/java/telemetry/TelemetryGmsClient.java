/*
 * Service client that binds to the client telemetry service in Google Play services. It gives the
 * base ServiceClient the start action, interface descriptor, required features and a minimum APK
 * version. It wraps the service binder in a ClientTelemetryProxy, unless a local interface of that
 * type comes back. The constructor passes the looper, settings, listeners and the fixed value 270
 * to the base class. It keeps the options, whose api string, when set, goes into the request
 * extras.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectedListener;
import apicalls.ConnectionFailedListener;
import features.ApiFeature;
import gms.client.ClientSettings;
import gmsclient.ServiceClient;
import gmsclient.TelemetryOptions;
import parser.DocumentParser;

public final class TelemetryGmsClient extends ServiceClient {
    public final TelemetryOptions options;

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions telemetryOptions = this.options;
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryOptions.api;
        // With no api set, the extras bundle stays empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null and no proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A same-process binder returns its local object, which is reused when it is already a
        // ClientTelemetryProxy.
        return queryLocalInterface instanceof ClientTelemetryProxy ? (ClientTelemetryProxy) queryLocalInterface : new ClientTelemetryProxy(iBinder);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final ApiFeature[] getFeatures() {
        return DocumentParser.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    public TelemetryGmsClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions options, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectedListener, connectionFailedListener);
        this.options = options;
    }
}
