/*
 * Turns a raw IBinder into the interface object a client calls.
 */
package playcore;

import android.os.IBinder;

public interface BinderConverter {
    Object asInterface(IBinder iBinder);
}
