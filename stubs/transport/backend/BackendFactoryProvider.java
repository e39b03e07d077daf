// Stand-in for datatransport's MetadataBackendRegistry.BackendFactoryProvider (package-private in
// transport-runtime): the backend factory for a backend name; the CCT backend is the only one here.
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public final class BackendFactoryProvider {
    public final Context context;

    public BackendFactoryProvider(Context context, int kind) {
        this.context = context;
    }

    public final CctBackendFactory c(String name) {
        return "cct".equals(name) ? new CctBackendFactory() : null;
    }
}
