/*
 * Thread that starts itself on construction and waits on a one-count latch for up to the given
 * time. A caller cancels the timeout by counting the latch down before it expires. fired records
 * whether onTimeout was actually delivered.
 */
package app.timeout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A watchdog that calls onTimeout() after timeoutMillis unless the latch is counted down first,
 * and also when its wait is interrupted.
 */
public final class TimeoutWatchdog extends Thread {
    public final WeakReference<TimeoutTarget> target;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean fired;

    public TimeoutWatchdog(TimeoutTarget target, long timeoutMillis) {
        // Holding the target weakly means the watchdog never keeps it alive; once collected, no
        // callback is made and fired stays false.
        this.target = new WeakReference<>(target);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.fired = false;
        // Starting here means the wait begins as soon as the object exists, so the latch must be
        // counted down within timeoutMillis of construction.
        start();
    }

    @Override
    public final void run() {
        Reference<TimeoutTarget> target = this.target;
        try {
            // await returns false only when the time ran out with the count still at one.
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutTarget t = target.get();
                if (t != null) {
                    t.onTimeout();
                    // fired is set after onTimeout returns, so an exception from the callback
                    // leaves it false.
                    fired = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutTarget t = target.get();
            if (t != null) {
                t.onTimeout();
                fired = true;
            }
        }
    }
}
