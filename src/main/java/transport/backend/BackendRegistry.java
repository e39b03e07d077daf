/*
 * Lazily creates one TransportBackend per backend name and caches it. The factory comes from
 * BackendFactoryProvider, and the CreationContext is built from the shared application context and
 * clocks in TransportRuntimeContext.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends = new HashMap();
    public final BackendFactoryProvider factories;
    public final TransportRuntimeContext creationContext;

    public BackendRegistry(Context context, TransportRuntimeContext transportRuntimeContext) {
        BackendFactoryProvider provider = new BackendFactoryProvider(context, 20);
        this.factories = provider;
        this.creationContext = transportRuntimeContext;
    }

    /**
     * Synchronized, so concurrent callers asking for the same name share one cached instance
     * rather than creating two.
     */
    public final synchronized TransportBackend getBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }
        CctBackendFactory factory = this.factories.c(str);
        if (factory == null) {
            // A missing factory yields null and is not cached, so later calls for that name repeat
            // the lookup.
            return null;
        }
        TransportRuntimeContext transportRuntimeContext = this.creationContext;
        // The backend name is passed into the CreationContext along with the clocks.
        TransportBackend create = factory.create(CreationContext.create(transportRuntimeContext.applicationContext, transportRuntimeContext.wallClock, transportRuntimeContext.monotonicClock, str));
        this.backends.put(str, create);
        return create;
    }
}
