/*
 * Reacts to the death of the bound service's binder for its owning ServiceConnectionManager.
 * binderDied logs the event and passes the owner's activity reference to ActivityUtils.consume. It
 * then fails each pending task's listener with a RemoteException naming the thread, and empties
 * pendingTasks. It leaves the owner's service and bound fields unchanged.
 */
package playcore;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.activity.ActivityUtils;

import app.background.SubscriptionManager;
import logging.PlayLogger;

import java.util.ArrayList;

public final class ServiceDeathRecipient implements IBinder.DeathRecipient {
    public final ServiceConnectionManager owner;

    public ServiceDeathRecipient(ServiceConnectionManager serviceConnectionManager) {
        this.owner = serviceConnectionManager;
    }

    @Override
    public final void binderDied() {
        int i = 0;
        Object[] objArr = new Object[0];
        ServiceConnectionManager serviceConnectionManager = this.owner;
        PlayLogger logger = serviceConnectionManager.logger;
        logger.log(4, "reportBinderDeath", objArr);
        ActivityUtils.consume(serviceConnectionManager.activityRef.get());
        Object[] args = new Object[1];
        // The name serves as the log argument and as the prefix of each exception message, so a
        // threadName of Review gives "Review : Binder has died."; a null name becomes "null".
        String name = (String) (args[0] = serviceConnectionManager.threadName);
        logger.log(4, "%s : Binder has died.", args);
        // fail every queued task with the same error
        ArrayList pendingTasks = serviceConnectionManager.pendingTasks;
        int size = pendingTasks.size();
        for (; i < size; i++) {
            SubscriptionManager listener = ((ExceptionReportingTask) pendingTasks.get(i)).listener;
            if (listener != null) {
                // Each listener gets its own exception instance.
                listener.setException(new RemoteException(String.valueOf(name).concat(" : Binder has died.")));
            }
        }
        pendingTasks.clear();
    }
}
