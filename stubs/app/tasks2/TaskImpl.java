// Stand-in for play-services-tasks' Task implementation (com.google.android.gms.tasks.zzw, not
// public): one outcome, set once, delivered to listeners through the copy's ListenerQueue.
package app.tasks2;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskImpl extends Task {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue(0);
    public boolean completed;
    public boolean canceled;
    public Object result;
    public Exception exception;

    private TaskImpl listen(CompletionCallback callback) {
        listenerQueue.addCompleteListener(callback);
        synchronized (lock) {
            if (!completed) return this;
        }
        listenerQueue.dispatchCompletion(this);
        return this;
    }

    @Override
    public final TaskImpl addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return listen(new ListenerDispatcher(executor, listener));
    }

    @Override
    public final TaskImpl addOnFailureListener(Executor executor, OnFailureListener listener) {
        return listen(new ListenerDispatcher(executor, listener));
    }

    @Override
    public final TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return listen(new ListenerDispatcher(executor, listener));
    }

    @Override
    public final TaskImpl continueWith(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        listen(new TaskForwardingListener(executor, continuation, next, 0));
        return next;
    }

    @Override
    public final TaskImpl continueWithOnComplete(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        listen(new TaskForwardingListener(executor, continuation, next, 1));
        return next;
    }

    @Override
    public final TaskImpl continueWithTask(Executor executor, SuccessContinuation continuation) {
        TaskImpl next = new TaskImpl();
        listen(new ListenerDispatcher(executor, continuation, next));
        return next;
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (!completed) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException("Task is already canceled.");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return completed && !canceled && exception == null;
        }
    }

    public final void setResult(Object value) {
        synchronized (lock) {
            // Unlike play-services-tasks, which throws DuplicateTaskCompletionException (an
            // IllegalStateException subclass) on a second completion, this stub throws a plain
            // IllegalStateException.
            if (completed) throw new IllegalStateException("Task is already complete");
            completed = true;
            result = value;
        }
        listenerQueue.dispatchCompletion(this);
    }

    /**
     * Unlike the library, which rejects a null exception with a NullPointerException, this stub
     * stores null, so the task then counts as successful and getResult returns null.
     */
    public final void setException(Exception e) {
        synchronized (lock) {
            if (completed) throw new IllegalStateException("Task is already complete");
            completed = true;
            exception = e;
        }
        listenerQueue.dispatchCompletion(this);
    }

    public final boolean setCanceled() {
        synchronized (lock) {
            if (completed) return false;
            completed = true;
            canceled = true;
        }
        listenerQueue.dispatchCompletion(this);
        return true;
    }
}
