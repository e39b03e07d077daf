// Stand-in for GMS BaseGmsClient's abstract result-delivery callback (outside internal, not served).
package gms.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class w_2 {
    public final e_2 client;
    public final int statusCode;
    public final Bundle resolution;

    public w_2(e_2 client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void b(ConnectionResult result);

    public abstract boolean c();
}
