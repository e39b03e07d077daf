/*
 * Callback pair that reports a connection coming up, or being suspended with an int cause.
 */
package gms.client;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
