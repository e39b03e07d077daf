// Stand-in for Play Core's ServiceConnection of its service manager (outside internal, not served).
package platform;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import playcore.ServiceActionTask;
import playcore.ServiceConnectionManager;

public final class ManagerServiceConnection implements ServiceConnection {
    public final Object manager;

    public ManagerServiceConnection(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceConnectionManager m = (ServiceConnectionManager) manager;
        m.service = (IInterface) m.binderConverter.asInterface(binder);
        try {
            binder.linkToDeath(m.serviceConnection, 0);
        } catch (RemoteException e) {
            m.logger.log(6, "linkToDeath failed", new Object[0]);
        }
        ArrayList pending = new ArrayList(m.pendingTasks);
        m.pendingTasks.clear();
        for (Object task : pending) ((Runnable) task).run();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ((ServiceConnectionManager) manager).post(new ServiceActionTask(this, 1));
    }
}
