// Stand-in for a Firebase Crashlytics AutoCrashlyticsReportEncoder encoder (not served).
package crashreport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SessionEncoder implements ObjectEncoder<Object> {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
