/*
 * Records suppressed exceptions in a side table instead of on the throwable itself.
 * suppressedExceptions pairs a ConcurrentHashMap, keyed by identity weak references and holding
 * lists, with the ReferenceQueue those keys register with. Each addSuppressed call first purges
 * entries whose primary throwable was collected, then appends th2 to the list for th.
 */
package playcore;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import gmsclient.ValueHolder;
import parser.DocumentParser;

public final class ConcurrentSuppressionStrategy extends DocumentParser {

    public final ValueHolder suppressedExceptions;

    public ConcurrentSuppressionStrategy() {
        ValueHolder valueHolder = new ValueHolder(14, (Object) null);
        this.suppressedExceptions = valueHolder;
    }

    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        if (th2 == th) {
            // A throwable added to itself is rejected before the table is touched.
            throw new IllegalArgumentException("Self suppression is not allowed.", th2);
        }
        ValueHolder valueHolder = this.suppressedExceptions;
        // drop entries whose throwables have been collected
        Object poll = ((ReferenceQueue) valueHolder.second).poll();
        while (true) {
            Reference reference = (Reference) poll;
            if (reference == null) {
                break;
            }
            ((ConcurrentHashMap) valueHolder.first).remove(reference);
            poll = ((ReferenceQueue) valueHolder.second).poll();
        }
        // This lookup key has no queue, so it is never enqueued. Only the key stored through
        // putIfAbsent registers with the queue.
        IdentityWeakReference identityWeakReference = new IdentityWeakReference(th, null);
        List list = (List) ((ConcurrentHashMap) valueHolder.first).get(identityWeakReference);
        if (list == null) {
            List vector = new Vector(2);
            // putIfAbsent settles a race: if another thread stored a list first, that list is used
            // and this one is dropped. Vector keeps concurrent adds to a shared list synchronized.
            list = (List) ((ConcurrentHashMap) valueHolder.first).putIfAbsent(new IdentityWeakReference(th, (ReferenceQueue) valueHolder.second), vector);
            if (list == null) {
                list = vector;
            }
        }
        list.add(th2);
    }
}
