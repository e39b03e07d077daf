// Stand-in for a GMS play-services-base internal of its API-call machinery (not served).
package ipc;

import android.os.Handler;
import android.os.Looper;

public class ApiHandler extends Handler {
    public ApiHandler(Looper looper) {
        super(looper);
    }
}
