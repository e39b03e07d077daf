/*
 * Releases a single-count CountDownLatch as soon as the observed task succeeds, fails or is
 * canceled, so a thread waiting on latch can continue. The int constructor sets mode to 0 and the
 * other two constructors set it to 1. In either mode every callback counts the latch down exactly
 * once, so mode does not change behaviour.
 */
package app.tasks2;

import java.util.concurrent.CountDownLatch;

public final class BlockingTaskListener implements OnFailureListener, OnSuccessListener, OnCanceledListener {
    public final CountDownLatch latch;
    public int mode;

    public BlockingTaskListener(int ignored) {
        this.mode = 0;
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onCanceled() {
        CountDownLatch countDownLatch = this.latch;
        switch (this.mode) {
            default: {
                // Counting down a latch that is already at zero has no effect, so callbacks after
                // the first are harmless.
                countDownLatch.countDown();
                return;
            }
            case 0: 
        }
        countDownLatch.countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        CountDownLatch countDownLatch = this.latch;
        switch (this.mode) {
            default: {
                countDownLatch.countDown();
                return;
            }
            case 0: 
        }
        countDownLatch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        CountDownLatch countDownLatch = this.latch;
        switch (this.mode) {
            default: {
                countDownLatch.countDown();
                return;
            }
            case 0: 
        }
        countDownLatch.countDown();
    }

    public BlockingTaskListener() {
        this.mode = 1;
        this.latch = new CountDownLatch(1);
    }

    public BlockingTaskListener(Object ignored) {
        this();
    }
}
