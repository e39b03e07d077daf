// Stand-in for Play Core's bind-then-run task of its service manager (outside internal, not
// served): runs the task once the service is bound, binding first when needed.
package parser;

import app.background.SubscriptionManager;
import platform.ManagerServiceConnection;
import playcore.ExceptionReportingTask;
import playcore.ServiceConnectionManager;

public final class BoundServiceTask extends ExceptionReportingTask {
    public final ServiceConnectionManager manager;
    public final ExceptionReportingTask task;

    public BoundServiceTask(ServiceConnectionManager manager, SubscriptionManager listener, ExceptionReportingTask task, int kind) {
        super(listener);
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void doExecute() {
        ServiceConnectionManager m = manager;
        if (m.service != null) {
            task.run();
            return;
        }
        m.pendingTasks.add(task);
        if (!m.bound) {
            m.connection = new ManagerServiceConnection(m);
            m.bound = m.context.bindService(m.bindIntent, m.connection, 1);
            if (!m.bound) {
                for (Object t : m.pendingTasks) {
                    SubscriptionManager l = ((ExceptionReportingTask) t).listener;
                    if (l != null) l.setException(new IllegalStateException("Failed to bind to the service."));
                }
                m.pendingTasks.clear();
            }
        }
    }
}
