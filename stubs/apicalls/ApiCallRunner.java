// Stand-in for a GMS play-services-base internal of its API-call machinery (not served).
package apicalls;

import tasks.CompletionSource;

public final class ApiCallRunner {
    public final ApiCallSpec call;
    public final CompletionSource source;

    public ApiCallRunner(ApiCallSpec call, CompletionSource source, Object exceptionMapper) {
        this.call = call;
        this.source = source;
    }
}
