/*
 * Immutable holder of the application context plus the wall and monotonic clocks that
 * BackendRegistry puts into each backend's CreationContext.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class TransportRuntimeContext {
    public final Context applicationContext;
    public final Clock monotonicClock;
    public final Clock wallClock;

    public TransportRuntimeContext(Context context, Clock clock, Clock clock2) {
        this.applicationContext = context;
        // The constructor takes the wall clock second and the monotonic clock third.
        this.wallClock = clock;
        this.monotonicClock = clock2;
    }
}
