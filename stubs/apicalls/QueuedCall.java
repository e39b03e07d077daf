// Stand-in for a GMS play-services-base internal of its API-call machinery (not served).
package apicalls;

public final class QueuedCall {
    public final ApiCallRunner runner;
    public final int requestCount;
    public final Object api;

    public QueuedCall(ApiCallRunner runner, int requestCount, Object api) {
        this.runner = runner;
        this.requestCount = requestCount;
        this.api = api;
    }
}
