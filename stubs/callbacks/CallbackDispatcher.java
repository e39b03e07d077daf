// Stand-in for an R8 lambda group (outside, not served): kind 24 is the Crashlytics worker step
// that runs a Callable on its executor; as a constructor argument it is the camera-style callback
// a subscription source feeds.
package callbacks;

import java.util.concurrent.Callable;

public final class CallbackDispatcher implements com.google.android.gms.tasks.Continuation<Object, Object> {
    public final Object owner;
    public final Callable callable;
    public final int kind;

    public CallbackDispatcher(Object owner, Callable callable, int kind) {
        this.owner = owner;
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task<Object> task) throws Exception {
        return callable.call();
    }
}
