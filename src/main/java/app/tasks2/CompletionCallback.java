package app.tasks2;

/**
 * Receives a finished task; ListenerQueue.dispatchCompletion calls it once per queued entry.
 */
public interface CompletionCallback {
    void onComplete(Task task);
}
