// Stand-in for a Firebase Crashlytics AutoCrashlyticsReportEncoder encoder (not served).
package crashreport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FrameEncoder implements ObjectEncoder<Object> {
    public static final FrameEncoder INSTANCE = new FrameEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
