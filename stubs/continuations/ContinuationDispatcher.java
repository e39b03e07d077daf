// Stand-in for an R8 lambda group (outside, not served): kind 27 is the Crashlytics worker step
// that keeps the chain of submitted tasks going whatever the outcome of the previous one.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ContinuationDispatcher implements Continuation<Object, Object> {
    public final Object owner;
    public final int kind;

    public ContinuationDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        return null;
    }
}
