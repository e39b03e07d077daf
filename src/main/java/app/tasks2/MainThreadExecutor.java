/*
 * Executor that posts work either to a main-looper handler or to a wrapped ExecutorService, chosen
 * by kind. Kind 0 creates an IpcHandler and kind 1 a plain Handler; both are bound to the main
 * looper and used through Handler.post. The ExecutorService constructor sets kind 2, which wraps
 * each runnable in RunnableWrapper before executing it.
 */
package app.tasks2;

import android.os.Handler;
import android.os.Looper;

import ipc.IpcHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import runnables.RunnableWrapper;

public final class MainThreadExecutor implements Executor {
    public final Object handler;
    public final int kind;

    public MainThreadExecutor(ExecutorService executorService) {
        this.kind = 2;
        this.handler = executorService;
    }

    public MainThreadExecutor(int n) {
        this.kind = n;
        if (n != 1) {
            this.handler = new IpcHandler(Looper.getMainLooper());
        } else {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            default: {
                ((Executor)this.handler).execute(new RunnableWrapper(runnable));
                return;
            }
            case 1: {
                ((Handler)this.handler).post(runnable);
                return;
            }
            case 0: 
        }
        ((Handler)this.handler).post(runnable);
    }
}
