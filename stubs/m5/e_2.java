// Stand-in for the Play Billing Library's proto-to-bytes transport Transformer (kept: BillingClient says why).
package m5;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.h2_2;

public final class e_2 implements Transformer<h2_2, byte[]> {
    public static final e_2 n = new e_2();

    @Override
    public byte[] apply(h2_2 message) {
        return message.toByteArray();
    }
}
