// Stand-in for a GMS play-services-base internal of its API-call machinery (not served).
package apicalls;

import java.util.concurrent.Executor;

import ipc.ApiHandler;

public final class HandlerExecutor implements Executor {
    public final ApiHandler handler;

    public HandlerExecutor(ApiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
