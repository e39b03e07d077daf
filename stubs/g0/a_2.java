// Stand-in for Play Billing's internal consume timeout (kept: BillingClient says why). The stand-in store
// answers every request at once, so it never runs.
package g0;

public final class a_2 implements Runnable {
    public a_2(Object client, Object listener, Object params, int kind, int unused) {
    }

    @Override
    public void run() {
    }
}
