/*
 * Runs submitted runnables one after another on a wrapped executor. Each submission is wrapped in
 * a DispatchTask and queued under lock. When nothing is active, the head of the queue is polled
 * into active and executed. Each wrapper calls runNext() when its runnable ends, which starts the
 * next queued task or sets active to null.
 */
package app.background;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * The wrapper currently handed to the executor, or null once the queue has drained. execute()
     * starts work directly only when this is null.
     */
    public Runnable active;
    public final int mode;
    public final Object lock;
    public final ArrayDeque queue;
    public final Executor executor;

    /**
     * Mode 1 rejects a null executor up front, while other modes store it unchecked. Mode 0 takes
     * its own branches below; every other mode uses enqueue and scheduleNext.
     */
    public SerialExecutor(Executor executor, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.lock = new Object();
            this.queue = new ArrayDeque();
            this.executor = executor;
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.queue = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Queues the id-7 wrapper. Calling runNext() while holding the lock is allowed because Java
     * monitors are reentrant.
     */
    private void enqueue(Runnable runnable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "command");
        synchronized (this.lock) {
            this.queue.offer(new DispatchTask(this, runnable));
            if (this.active == null) {
                runNext();
            }
        }
    }

    private final void scheduleNext() {
        synchronized (this.lock) {
            Object head;
            // An empty queue yields null, which clears active, so the next submission starts
            // immediately.
            Object polled = head = this.queue.poll();
            Runnable runnable = this.active = (Runnable) head;
            if (polled != null) {
                this.executor.execute(runnable);
            }
        }
    }

    public final void runNext() {
        switch (this.mode) {
            case 0: {
                synchronized (this.lock) {
                    // Same poll-and-execute step as scheduleNext, used by the id-0 wrappers.
                    Runnable runnable = (Runnable) this.queue.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.executor.execute(runnable);
                    }
                    return;
                }
            }
            default:
                scheduleNext();
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                synchronized (this.lock) {
                    this.queue.add(new DispatchTask(this, 0, runnable));
                    if (this.active == null) {
                        runNext();
                    }
                    return;
                }
            }
            default:
                enqueue(runnable);
        }
    }
}
