/*
 * Task that tears down a ServiceConnectionManager's service link, in one of two ways chosen by
 * type. Type 0, which unbind posts, takes the manager: if a service is set, it logs, unbinds the
 * connection from the context and clears bound, service and connection. Any other type takes a
 * ManagerServiceConnection. It unlinks the manager's death recipient from the service binder and
 * clears service and bound, leaving connection set.
 */
package playcore;

import logging.PlayLogger;
import platform.ManagerServiceConnection;

public final class ServiceActionTask extends ExceptionReportingTask {
    public final Object payload;
    public final int type;

    public ServiceActionTask(Object obj, int i) {
        // super() leaves listener null, so run drops any exception thrown here.
        super();
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void doExecute() {
        switch (this.type) {
            case 0:
                ServiceConnectionManager serviceConnectionManager = (ServiceConnectionManager) this.payload;
                // A null service means nothing is bound, so a second unbind does nothing.
                if (serviceConnectionManager.service != null) {
                    PlayLogger logger = serviceConnectionManager.logger;
                    Object[] objArr = new Object[0];
                    logger.log(4, "Unbind from service.", objArr);
                    serviceConnectionManager.context.unbindService(serviceConnectionManager.connection);
                    serviceConnectionManager.bound = false;
                    serviceConnectionManager.service = null;
                    serviceConnectionManager.connection = null;
                }
                return;
            default:
                ManagerServiceConnection managerServiceConnection = (ManagerServiceConnection) this.payload;
                PlayLogger logger2 = ((ServiceConnectionManager) managerServiceConnection.manager).logger;
                Object[] objArr2 = new Object[0];
                logger2.log(4, "unlinkToDeath", objArr2);
                ((ServiceConnectionManager) managerServiceConnection.manager).service.asBinder().unlinkToDeath(((ServiceConnectionManager) managerServiceConnection.manager).serviceConnection, 0);
                ((ServiceConnectionManager) managerServiceConnection.manager).service = null;
                ((ServiceConnectionManager) managerServiceConnection.manager).bound = false;
                return;
        }
    }
}
