// Stand-in for a Firebase Crashlytics AutoCrashlyticsReportEncoder encoder (not served).
package crashreport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThreadEncoder implements ObjectEncoder<Object> {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
