// Stand-in for a Firebase Crashlytics AutoCrashlyticsReportEncoder encoder (not served).
package crashreport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ItemEncoder implements ObjectEncoder<Object> {
    public static final ItemEncoder INSTANCE = new ItemEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
