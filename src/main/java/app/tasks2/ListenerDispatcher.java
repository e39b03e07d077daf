/*
 * Adapts one task callback so it runs on a chosen executor. The constructor fixes the mode: 0 for
 * a canceled listener, 1 for a complete listener, 2 for a failure listener, 3 for a success
 * listener and 4 for a success continuation that feeds a target TaskImpl. onComplete receives the
 * finished task, checks its state, confirms under lock that a delegate is set and posts a runnable
 * to the executor. In mode 4 the dispatcher also serves as the success, failure and cancel
 * listener of the task the continuation returns, passing those outcomes into the target TaskImpl.
 */
package app.tasks2;

import androidx.activity.IndexedRunnable;
import androidx.appcompat.widget.DispatchRunnable;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements CompletionCallback, OnFailureListener, OnSuccessListener, OnCanceledListener {
    /**
     * Monitor for the delegate checks in modes 0 to 3; TaskRunnable also takes it before calling
     * the delegate.
     */
    public final Object lock;
    public final Executor executor;
    public final Object delegate;
    public final int mode;

    public ListenerDispatcher(Executor executor, OnCanceledListener onCanceledListener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = onCanceledListener;
    }

    public ListenerDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = onCompleteListener;
    }

    public ListenerDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = onFailureListener;
    }

    public ListenerDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = onSuccessListener;
    }

    // In this mode the continuation is kept in the lock field and the target task in the delegate field
    public ListenerDispatcher(Executor executor, SuccessContinuation successContinuation, TaskImpl taskCompletionSource) {
        this.mode = 4;
        this.executor = executor;
        this.lock = successContinuation;
        this.delegate = taskCompletionSource;
    }

    /**
     * Runs for any completed task whatever its outcome; the null check happens under lock, but the
     * post is made after the lock is released.
     */
    private final void dispatchOnComplete(Task task) {
        Object lock = this.lock;
        synchronized (lock) {
            if (((OnCompleteListener) this.delegate) == null) {
                return;
            }
        }
        executor.execute(new DispatchRunnable(this, 29, task));
    }

    /**
     * Only successful tasks are posted; TaskRunnable type 1 then passes the task's result to the
     * success listener.
     */
    private final void dispatchOnSuccess(Task task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (((OnSuccessListener) this.delegate) == null) {
                    return;
                }
            }
            this.executor.execute(new TaskRunnable(this, 1, task));
            return;
        }
    }

    private final void dispatchOnFailure(Task task) {
        // A failure is a completed task that neither succeeded nor was canceled; TaskRunnable type
        // 0 then delivers its exception, which must be non-null.
        if (task.isSuccessful() || ((TaskImpl) task).canceled) {
            return;
        }
        synchronized (this.lock) {
            if (((OnFailureListener) this.delegate) == null) {
                return;
            }
        }
        this.executor.execute(new TaskRunnable(this, 0, task));
    }

    /**
     * These three listener methods assume mode 4, where delegate is the target TaskImpl;
     * TaskRunnable type 2 registers this dispatcher on the continuation's returned task so they
     * are called.
     */
    @Override
    public final void onCanceled() {
        ((TaskImpl) this.delegate).setCanceled();
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            // Mode 4: the continuation is posted via TaskRunnable type 2 for every completion;
            // that runnable reads the result, and getResult reports failure or cancellation there.
            default: {
                TaskRunnable runnable = new TaskRunnable(this, 2, task);
                this.executor.execute(runnable);
                return;
            }
            case 0: {
                // Mode 0 posts only for canceled tasks; other outcomes are ignored.
                if (((TaskImpl) task).canceled) {
                    synchronized (this.lock) {
                        if (((OnCanceledListener) this.delegate) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new IndexedRunnable(this, 19));
                }
                return;
            }
            case 1: {
                this.dispatchOnComplete(task);
                return;
            }
            case 2: {
                this.dispatchOnFailure(task);
                return;
            }
            case 3: 
        }
        this.dispatchOnSuccess(task);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((TaskImpl) this.delegate).setException(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((TaskImpl) this.delegate).setResult(obj);
    }
}
