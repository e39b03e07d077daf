/*
 * Owns a binding to a Play service and runs work on it on a handler thread named by threadName.
 * enqueue wraps a task in a BoundServiceTask and unbind posts a ServiceActionTask, both through
 * post, so they run in posting order on that thread. Handler threads are kept in a static map
 * keyed by name, so managers that share a name share one thread. When the binder dies,
 * ServiceDeathRecipient fails and clears pendingTasks.
 */
package playcore;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;

import logging.PlayLogger;
import parser.BoundServiceTask;
import platform.ManagerServiceConnection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class ServiceConnectionManager {
    /**
     * Shared by all instances; access is guarded by synchronizing on the map itself.
     */
    public static final HashMap HANDLER_THREADS = new HashMap();
    public ManagerServiceConnection connection;
    public boolean bound;
    public IInterface service;
    public final Context context;
    public final Intent bindIntent;
    public final PlayLogger logger;
    public final String threadName;

    public final ArrayList pendingTasks = new ArrayList();
    public final ServiceDeathRecipient serviceConnection = new ServiceDeathRecipient(this);
    public final WeakReference activityRef = new WeakReference(null);
    public final BinderConverter binderConverter;

    public ServiceConnectionManager(Context context, PlayLogger logger, String str, Intent intent, BinderConverter binderConverter) {
        this.context = context;
        this.logger = logger;
        this.threadName = str;
        this.bindIntent = intent;
        this.binderConverter = binderConverter;
    }

    /**
     * The wrapped task keeps the original task's listener, so failures still reach the caller.
     */
    public final void enqueue(ExceptionReportingTask exceptionReportingTask) {
        post(new BoundServiceTask(this, exceptionReportingTask.listener, exceptionReportingTask, 1));
    }

    public final void unbind() {
        post(new ServiceActionTask(this, 0));
    }

    public final void post(ExceptionReportingTask task) {
        HashMap handlers = HANDLER_THREADS;
        Handler handler;
        // one handler thread per service name, created on first use
        synchronized (handlers) {
            if (!handlers.containsKey(this.threadName)) {
                // Created and started only once per name; this class never quits it.
                HandlerThread handlerThread = new HandlerThread(this.threadName, 10);
                handlerThread.start();
                handlers.put(this.threadName, new Handler(handlerThread.getLooper()));
            }
            handler = (Handler) handlers.get(this.threadName);
        }
        // Creation and lookup happen together under the lock, and posting happens after the lock
        // is released.
        handler.post(task);
    }
}
