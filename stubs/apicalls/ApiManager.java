// Stand-in for GMS GoogleApiManager (not served): its handler, request counter and telemetry switch.
package apicalls;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import ipc.ApiHandler;

public final class ApiManager {
    public final ApiHandler handler = new ApiHandler(Looper.getMainLooper());
    public final AtomicInteger requestCounter = new AtomicInteger();

    public boolean isTelemetryEnabled() {
        return false;
    }
}
