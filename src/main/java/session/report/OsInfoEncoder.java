package session.report;

import java.io.IOException;
import k7.b_2;
import k7.c_2;
import k7.d_2;

/**
 * Holds no state, so the shared INSTANCE can encode any number of values.
 */
public final class OsInfoEncoder implements c_2 {
    public static final OsInfoEncoder INSTANCE = new OsInfoEncoder();
    public static final b_2 PLATFORM_KEY = b_2.a("platform");
    public static final b_2 VERSION_KEY = b_2.a("version");
    public static final b_2 BUILD_VERSION_KEY = b_2.a("buildVersion");
    public static final b_2 JAILBROKEN_KEY = b_2.a("jailbroken");

    @Override
    public final void a(Object value, Object context) throws IOException {
        OsInfo osInfo = (OsInfo) value;
        d_2 objectEncoderContext = (d_2) context;
        // Only OsInfoData is supported; any other OsInfo fails this cast with ClassCastException.
        OsInfoData osInfoData = (OsInfoData) osInfo;
        objectEncoderContext.d(PLATFORM_KEY, osInfoData.platform);
        objectEncoderContext.c(VERSION_KEY, osInfoData.version);
        objectEncoderContext.c(BUILD_VERSION_KEY, osInfoData.buildVersion);
        objectEncoderContext.f(JAILBROKEN_KEY, osInfoData.jailbroken);
    }
}
