// Stand-in for GMS GmsClient (play-services-base, not served): what a concrete service client supplies.
package gmsclient;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectedListener;
import apicalls.ConnectionFailedListener;
import features.ApiFeature;
import gms.client.ClientSettings;

public abstract class ServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings clientSettings;

    /**
     * This stub ignores connected and failed, unlike GMS GmsClient, which keeps them to call back
     * on connection or failure.
     */
    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectedListener connected, ConnectionFailedListener failed) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
    }

    public abstract int getMinApkVersion();

    public abstract Bundle getGetServiceRequestExtraArgs();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getStartServiceAction();

    public abstract ApiFeature[] getFeatures();

    public abstract String getServiceDescriptor();

    public abstract boolean requiresGooglePlayServices();
}
