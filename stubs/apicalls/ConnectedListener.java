// Stand-in for GMS's connection-callbacks interface of its service clients (not served).
package apicalls;

public interface ConnectedListener {
}
