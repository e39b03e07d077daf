// Stand-in for GMS TelemetryLoggingOptions (outside internal, not served): the api name it carries.
package gmsclient;

public final class TelemetryOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
