// Stand-in for GMS's internal Handler subclass (com.google.android.gms.internal.tasks.zza).
package ipc;

import android.os.Handler;
import android.os.Looper;

public class IpcHandler extends Handler {
    public IpcHandler(Looper looper) {
        super(looper);
    }
}
