// Stand-in for the desugar ThrowableExtension strategy base as GMS/Play copy it (outside internal,
// not served); R8 also put the telemetry API feature constants on it.
package parser;

import features.ApiFeature;

public abstract class DocumentParser {
    public static final ApiFeature FEATURE = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] FEATURES = {FEATURE};

    public abstract void addSuppressed(Throwable th, Throwable suppressed);
}
