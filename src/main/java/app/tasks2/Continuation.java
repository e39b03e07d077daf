package app.tasks2;

/**
 * Maps a finished task to a value; distinct from the Kotlin coroutine Continuation used in
 * app.tasks.
 */
public interface Continuation {
    Object continueWithResult(Task task);
}
