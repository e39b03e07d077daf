// Stand-in for a Firebase Crashlytics AutoCrashlyticsReportEncoder encoder (not served).
package crashreport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ReportEncoder implements ObjectEncoder<Object> {
    public static final ReportEncoder INSTANCE = new ReportEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
