// Stand-in for GMS TaskApiCall and its builder (not served): features, runner and method key.
package apicalls;

import features.ApiFeature;

public final class ApiCallSpec {
    public Object features;
    public boolean autoResolveMissingFeatures;
    public Object runner;
    public int methodKey;

    public ApiCallSpec() {
    }

    public ApiCallSpec(ApiCallSpec builder, ApiFeature[] features, boolean autoResolve, int methodKey) {
        this.runner = builder.runner;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolve;
        this.methodKey = methodKey;
    }
}
