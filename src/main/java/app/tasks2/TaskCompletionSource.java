/*
 * Owns one TaskImpl and completes it from outside. The try methods set completed and the outcome
 * under the task's lock, so only the first completion wins. They then drain the task's listener
 * queue outside that lock.
 */
package app.tasks2;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public final void setResult(Object obj) {
        this.task.setResult(obj);
    }

    public final boolean trySetException(Exception exc) {
        TaskImpl taskImplT = this.task;
        // A null exception is refused with NullPointerException before the lock is taken. Example:
        // after trySetResult has run, a call here returns false and the earlier result stays in
        // place.
        if (exc == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (taskImplT.lock) {
            if (taskImplT.completed) {
                return false;
            }
            taskImplT.completed = true;
            taskImplT.exception = exc;
        }
        taskImplT.listenerQueue.dispatchCompletion(taskImplT);
        return true;
    }

    /**
     * Unlike trySetException it reports nothing back, and a null result is accepted as a valid
     * outcome.
     */
    public final void trySetResult(Object obj) {
        TaskImpl taskImplT = this.task;
        synchronized (taskImplT.lock) {
            if (taskImplT.completed) {
                return;
            }
            taskImplT.completed = true;
            taskImplT.result = obj;
        }
        taskImplT.listenerQueue.dispatchCompletion(taskImplT);
    }
}
