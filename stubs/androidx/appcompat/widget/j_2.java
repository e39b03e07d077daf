// Stand-in for Play Billing's internal request timeouts (kept: BillingClient says why; R8 placed them in this
// package): kind 4 product details, 5 acknowledge, 6 purchases. The stand-in store answers every request
// at once, so no timeout ever runs.
package androidx.appcompat.widget;

public final class j_2 implements Runnable {
    public j_2(Object client, Object listener, int kind) {
    }

    @Override
    public void run() {
    }
}
