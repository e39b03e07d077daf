/*
 * Shared executors: TaskRunnable chains type 11 continuations on MAIN_THREAD_EXECUTOR and
 * subscribes type 2 results on BACKGROUND_EXECUTOR.
 */
package app.tasks2;

import support.BackgroundExecutor;

public abstract class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD_EXECUTOR = new MainThreadExecutor(0);
    public static final BackgroundExecutor BACKGROUND_EXECUTOR = new BackgroundExecutor(1);
}
