/*
 * Subclass of w_2 that hands results to gmsClient.j.k. b forwards the given ConnectionResult, and
 * c passes RESULT_SUCCESS and returns true.
 */
package gms.client;

import com.google.android.gms.common.ConnectionResult;
import gms.client.e_2;
import gms.client.w_2;

public final class ResultDeliveryCallbacks extends w_2 {
    public final e_2 gmsClient;

    public ResultDeliveryCallbacks(e_2 gmsClient, int i) {
        super(gmsClient, i, null);
        this.gmsClient = gmsClient;
    }

    @Override
    public final void b(ConnectionResult connectionResult) {
        gmsClient.j.k(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean c() {
        gmsClient.j.k(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
