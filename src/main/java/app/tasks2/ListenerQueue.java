/*
 * Holds listeners in a FIFO ArrayDeque and delivers a finished task to each of them once. Adding
 * and polling happen under lock, but the delivery runs outside it. A listener may therefore add
 * new entries during a drain, and the same loop picks them up. The dispatching flag lets only one
 * thread drain at a time: a dispatch call made during another drain returns at once and relies on
 * that drain to deliver.
 */
package app.tasks2;

import androidx.emoji2.text.ResultTask;

import java.util.ArrayDeque;

import listeners.QueuedListener;
import listeners.ResultListener;

public final class ListenerQueue {
    public final Object lock;
    public boolean dispatching;
    public ArrayDeque listeners;

    /**
     * Both values of kind create the same plain lock object.
     */
    public ListenerQueue(int kind) {
        if (kind != 1) {
            this.lock = new Object();
            return;
        }
        this.lock = new Object();
    }

    public final void addResultListener(ResultListener resultListener) {
        Object object = this.lock;
        synchronized (object) {
            // The deque is created on first add; a dispatch before any add returns without doing
            // anything.
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(resultListener);
        }
    }

    public final void dispatchResult(ResultTask resultTask) {
        QueuedListener queuedListener;
        Object object = this.lock;
        synchronized (object) {
            if (this.listeners == null || this.dispatching) {
                return;
            }
            this.dispatching = true;
        }
        while (true) {
            object = this.lock;
            synchronized (object) {
                // poll removes each entry, so a listener added after a drain ends is delivered
                // only on the next dispatch call.
                queuedListener = (QueuedListener) this.listeners.poll();
                if (queuedListener == null) {
                    this.dispatching = false;
                    return;
                }
            }
            ((ResultListener) queuedListener).deliver(resultTask);
        }
    }

    /**
     * Shares the deque with addResultListener, and each dispatch method casts whatever it polls to
     * its own listener type.
     */
    public final void addCompleteListener(CompletionCallback completionCallback) {
        Object object = this.lock;
        synchronized (object) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(completionCallback);
        }
    }

    public final void dispatchCompletion(Task task) {
        CompletionCallback completionCallback;
        Object object = this.lock;
        synchronized (object) {
            if (this.listeners == null || this.dispatching) {
                return;
            }
            this.dispatching = true;
        }
        while (true) {
            object = this.lock;
            synchronized (object) {
                completionCallback = (CompletionCallback)this.listeners.poll();
                if (completionCallback == null) {
                    // The flag is cleared in the same locked block that found the deque empty, so
                    // no entry queued before that moment is left undelivered by the ending drain.
                    this.dispatching = false;
                    return;
                }
            }
            completionCallback.onComplete(task);
        }
    }
}
