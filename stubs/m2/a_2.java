// Stand-in for an R8 lambda group (outside, not served): kind 5 is a no-op datatransport
// TransportScheduleCallback; kinds 23 and 27 are Tink AES-GCM / AES-GCM-SIV key-parser functions.
package m2;

import com.google.android.datatransport.TransportScheduleCallback;

public final class a_2 implements TransportScheduleCallback {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSchedule(Exception error) {
    }
}
