// Stand-in for the R8-merged pair holder of the ThrowableExtension copy (outside internal, not
// served): the weak-identity map of suppressed exceptions and its reference queue.
package gmsclient;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

public final class ValueHolder {
    public final Object first;
    public final Object second;

    public ValueHolder(int kind, Object unused) {
        this.first = new ConcurrentHashMap(16, 0.75f, 10);
        this.second = new ReferenceQueue();
    }
}
