// Stand-in for play-services-tasks' immediate executor (outside internal): runs on the calling thread.
package support;

import java.util.concurrent.Executor;

public final class BackgroundExecutor implements Executor {
    public BackgroundExecutor(int kind) {
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
