// Stand-in for an event record of GMS client telemetry (outside internal, not served).
package gms.client;

public class ClientEvent {
}
