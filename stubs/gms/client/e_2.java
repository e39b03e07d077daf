// Stand-in for GMS BaseGmsClient (play-services-base internal, not served): the fields its service
// connection and result callbacks use.
package gms.client;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class e_2 {
    public final Object h = new Object();
    public x_2 i;
    public final Handler f = new Handler(Looper.getMainLooper());
    public Callbacks j;

    /** Connection lost before the broker was reached. */
    public static void v(e_2 client) {
        client.f.sendMessage(client.f.obtainMessage(6, 0, 16));
    }

    public interface Callbacks {
        void k(ConnectionResult result);
    }
}
