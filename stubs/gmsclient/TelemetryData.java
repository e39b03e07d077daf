// Stand-in for GMS TelemetryData (not served).
package gmsclient;

public final class TelemetryData {
}
