/*
 * Relays a task outcome into a target TaskImpl: onSuccess sets its result, onFailure sets its
 * exception and onCanceled cancels it. onComplete posts a DispatchRunnable carrying this listener
 * and the finished task to the executor. Mode affects only the number given to DispatchRunnable,
 * 27 for mode 0 and 28 otherwise. The other three methods act the same in every mode.
 */
package app.tasks2;

import androidx.appcompat.widget.DispatchRunnable;

import java.util.concurrent.Executor;

public final class TaskForwardingListener implements CompletionCallback, OnFailureListener, OnSuccessListener, OnCanceledListener {
    public final Executor executor;
    public final Continuation continuation;
    public final TaskImpl taskCompletionSource;
    public final int mode;

    public TaskForwardingListener(Executor executor, Continuation continuation, TaskImpl taskCompletionSource, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onCanceled() {
        switch (this.mode) {
            default: {
                this.taskCompletionSource.setCanceled();
                return;
            }
            case 0: 
        }
        this.taskCompletionSource.setCanceled();
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            default: {
                this.executor.execute(new DispatchRunnable(this, 28, task));
                return;
            }
            case 0: 
        }
        this.executor.execute(new DispatchRunnable(this, 27, task));
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.mode) {
            default: {
                this.taskCompletionSource.setException(exc);
                return;
            }
            case 0: 
        }
        this.taskCompletionSource.setException(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            default: {
                this.taskCompletionSource.setResult(obj);
                return;
            }
            case 0: 
        }
        this.taskCompletionSource.setResult(obj);
    }
}
