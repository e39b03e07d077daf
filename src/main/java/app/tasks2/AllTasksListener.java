/*
 * Combines the outcomes of a fixed number of tasks into one TaskImpl. Each callback updates its
 * counter under lock and then calls checkCompletion. That method completes the target once the
 * three counts add up to totalTasks: with an exception if any task failed, otherwise canceled if
 * any was canceled, otherwise with a null result.
 */
package app.tasks2;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements OnFailureListener, OnSuccessListener, OnCanceledListener {
    public int cancelledCount;
    public int failureCount;
    public Exception exception;
    public boolean hasCancellation;
    public final Object lock = new Object();
    public final int totalTasks;
    public final TaskImpl taskCompletionSource;
    public int successCount;

    public AllTasksListener(int i, TaskImpl taskImplT) {
        this.totalTasks = i;
        this.taskCompletionSource = taskImplT;
    }

    /**
     * The callbacks call this while holding lock, which keeps the three counters consistent.
     * Example: totalTasks 3 with one success, one failure and one cancellation gives an
     * ExecutionException reading "1 out of 3 underlying tasks failed", because failure outranks
     * cancellation. Only the most recent failure's exception is kept as the cause.
     */
    public final void checkCompletion() {
        // Equality means the target completes once, when the last expected callback arrives;
        // further callbacks push the sum past totalTasks and complete nothing.
        if (this.successCount + this.failureCount + this.cancelledCount == this.totalTasks) {
            if (this.exception != null) {
                TaskImpl taskImplT = this.taskCompletionSource;
                int i = this.failureCount;
                int i2 = this.totalTasks;
                taskImplT.setException(new ExecutionException(i + " out of " + i2 + " underlying tasks failed", this.exception));
                return;
            }
            if (this.hasCancellation) {
                this.taskCompletionSource.setCanceled();
                return;
            } else {
                this.taskCompletionSource.setResult(null);
                return;
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelledCount++;
            this.hasCancellation = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            this.exception = exc;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }
}
