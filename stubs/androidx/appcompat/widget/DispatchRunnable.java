// Stand-in for an R8 lambda group of play-services-tasks (outside internal): kind 29 tells a
// ListenerDispatcher's complete listener; 27 runs a continueWith continuation and 28 a
// continueWithTask one, for a TaskForwardingListener.
package androidx.appcompat.widget;

import app.tasks2.ListenerDispatcher;
import app.tasks2.OnCompleteListener;
import app.tasks2.Task;
import app.tasks2.TaskExecutors;
import app.tasks2.TaskForwardingListener;
import app.tasks2.TaskImpl;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object task;

    public DispatchRunnable(Object target, int kind, Object task) {
        this.target = target;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        if (kind == 29) {
            ListenerDispatcher dispatcher = (ListenerDispatcher) target;
            synchronized (dispatcher.lock) {
                if (dispatcher.delegate != null) ((OnCompleteListener) dispatcher.delegate).onComplete((Task) task);
            }
            return;
        }
        TaskForwardingListener listener = (TaskForwardingListener) target;
        Task source = (Task) task;
        if (kind == 27 && ((TaskImpl) source).canceled) {
            listener.taskCompletionSource.setCanceled();
            return;
        }
        Object value;
        try {
            value = listener.continuation.continueWithResult(source);
        } catch (RuntimeExecutionException e) {
            listener.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (Exception e) {
            listener.onFailure(e);
            return;
        }
        if (kind == 27) {
            listener.onSuccess(value);
        } else if (value == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            TaskImpl next = (TaskImpl) value;
            next.addOnSuccessListener(TaskExecutors.BACKGROUND_EXECUTOR, listener);
            next.addOnFailureListener(TaskExecutors.BACKGROUND_EXECUTOR, listener);
            next.addOnCanceledListener(TaskExecutors.BACKGROUND_EXECUTOR, listener);
        }
    }
}
