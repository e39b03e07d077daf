// Stand-in for a Firebase Crashlytics AutoCrashlyticsReportEncoder encoder (not served).
package crashreport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogEncoder implements ObjectEncoder<Object> {
    public static final LogEncoder INSTANCE = new LogEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
