/*
 * Tracks service bindings through a single process-wide instance so that unbinding can find the
 * connection that was actually bound. bindInternal first refuses components whose package is
 * flagged stopped. It then records a non-guarded connection in the shared map before binding, and
 * drops the entry again if binding throws or returns false. unbind always removes a recorded
 * entry, unbinds guarded or unrecorded connections directly, and swallows unbind errors on every
 * path.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import compat.BindServiceCompat;

import gms.client.GuardedServiceConnection;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

public final class ConnectionTracker {
  public static final Object lock = new Object();
  public static volatile ConnectionTracker instance = null;
  /**
   * Maps each connection to itself; an entry exists from the start of a bind until the bind fails
   * or the matching unbind runs.
   */
  public final ConcurrentHashMap connections = new ConcurrentHashMap();

  /**
   * Double-checked locking: the volatile field lets the unlocked first check see a fully built
   * instance, and the lock ensures only one thread creates it.
   */
  public static ConnectionTracker getInstance() {
    if (instance == null) {
      Object monitor = lock;
      synchronized (monitor) {
        if (instance == null) {
          instance = new ConnectionTracker();
        }
      }
    }

    ConnectionTracker tracker = instance;
    Preconditions.checkNotNull(tracker);
    return tracker;
  }

  public final boolean bind(Context context, Intent intent, ServiceConnection connection, int flags) {
    String callerName = context.getClass().getName();
    return this.bindInternal(context, callerName, intent, connection, flags, null);
  }

  public final void unbind(Context context, ServiceConnection connection) {
    // GuardedServiceConnection objects are never put in the map, so they and unknown connections
    // are unbound at once.
    if (connection instanceof GuardedServiceConnection || !this.connections.containsKey(connection)) {
      try {
        context.unbindService(connection);
        return;
      } catch (IllegalArgumentException e) {
        return;
      } catch (IllegalStateException e) {
        return;
      } catch (NoSuchElementException e) {
        return;
      }
    }

    try {
      ServiceConnection tracked = (ServiceConnection) this.connections.get(connection);
      try {
        context.unbindService(tracked);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        // the service may already be unbound
      }
    } finally {
      // Removal sits in finally so the entry goes away even if unbindService throws something
      // other than the three caught types.
      this.connections.remove(connection);
    }
  }

  public final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection connection, int flags, Executor executor) {
    ComponentName component = intent.getComponent();
    if (component != null) {
      String packageName = component.getPackageName();
      "com.google.android.gms".equals(packageName);
      // refuse to bind to a service whose package is stopped
      checkStopped: {
        try {
          // Bit 2097152 of the application flags marks the stopped state named in the log below;
          // if the package cannot be found, this check is skipped and binding goes ahead.
          if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 2097152) == 0) {
            break checkStopped;
          }
        } catch (PackageManager.NameNotFoundException e) {
          break checkStopped;
        }

        Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
        return false;
      }
    }

    boolean bound;
    if (!(connection instanceof GuardedServiceConnection)) {
      ConcurrentHashMap trackedConnections = this.connections;
      ServiceConnection existing = (ServiceConnection) trackedConnections.putIfAbsent(connection, connection);
      // Key and value are the same object, so this warns only when an equal but distinct
      // connection is already mapped; rebinding the very same object logs nothing.
      if (existing != null && connection != existing) {
        Object[] formatArgs = new Object[]{connection, callerName, intent.getAction()};
        String message = String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", formatArgs);
        Log.w("ConnectionTracker", message);
      }

      try {
        // The executor-based bind runs only on API 29 and later with a non-null executor;
        // otherwise the executor is ignored.
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
          bound = BindServiceCompat.bindService(flags, context, intent, connection, executor);
        } else {
          bound = context.bindService(intent, connection, flags);
        }
      } catch (Throwable e) {
        // remove(key, value) drops the entry only while it still maps to this connection, so an
        // equal connection recorded earlier stays in place.
        trackedConnections.remove(connection, connection);
        throw e;
      }

      if (!bound) {
        trackedConnections.remove(connection, connection);
        return false;
      }
    } else if (Build.VERSION.SDK_INT >= 29 && executor != null) {
      bound = BindServiceCompat.bindService(flags, context, intent, connection, executor);
    } else {
      bound = context.bindService(intent, connection, flags);
    }

    return bound;
  }
}
