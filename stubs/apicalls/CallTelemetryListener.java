// Stand-in for a GMS play-services-base internal of its API-call machinery (not served).
package apicalls;

public final class CallTelemetryListener {
    public CallTelemetryListener(ApiManager manager, int methodKey, ApiKey key, long startMillis, long startElapsed) {
    }
}
