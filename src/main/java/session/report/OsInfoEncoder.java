/*
 * Firebase object encoder that writes the platform, version, buildVersion and jailbroken fields of
 * an OsInfo value under matching field names through the encoder context. It holds no state, so
 * the single INSTANCE can be reused.
 */
package session.report;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OsInfoEncoder implements ObjectEncoder<Object> {
    public static final OsInfoEncoder INSTANCE = new OsInfoEncoder();
    public static final FieldDescriptor PLATFORM_KEY = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION_KEY = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION_KEY = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN_KEY = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object value, ObjectEncoderContext context) throws IOException {
        // Both casts must succeed, so the value has to be an OsInfo that is also an OsInfoData,
        // otherwise a ClassCastException ends the encoding.
        OsInfo osInfo = (OsInfo) value;
        ObjectEncoderContext objectEncoderContext = context;
        OsInfoData osInfoData = (OsInfoData) osInfo;
        // Each add writes one named field; the descriptor constants above supply the names.
        objectEncoderContext.add(PLATFORM_KEY, osInfoData.platform);
        objectEncoderContext.add(VERSION_KEY, osInfoData.version);
        objectEncoderContext.add(BUILD_VERSION_KEY, osInfoData.buildVersion);
        objectEncoderContext.add(JAILBROKEN_KEY, osInfoData.jailbroken);
    }
}
