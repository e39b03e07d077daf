// Stand-in for an R8 lambda group of play-services-tasks (outside internal); kind 19 tells a
// ListenerDispatcher's cancel listener, under its lock.
package androidx.activity;

import app.tasks2.ListenerDispatcher;
import app.tasks2.OnCanceledListener;

public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ListenerDispatcher dispatcher = (ListenerDispatcher) target;
        synchronized (dispatcher.lock) {
            if (dispatcher.delegate != null) ((OnCanceledListener) dispatcher.delegate).onCanceled();
        }
    }
}
