// Stand-in for GMS's self-guarding ServiceConnection marker class (outside internal, not served).
package gms.client;

import android.content.ServiceConnection;

public abstract class GuardedServiceConnection implements ServiceConnection {
}
