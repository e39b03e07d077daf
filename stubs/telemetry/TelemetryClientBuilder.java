// Stand-in for GMS's telemetry Api.AbstractClientBuilder (an R8 lambda group, not served).
package telemetry;

public final class TelemetryClientBuilder {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }
}
