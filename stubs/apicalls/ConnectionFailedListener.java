// Stand-in for GMS's connection-failed listener of its service clients (not served).
package apicalls;

public interface ConnectionFailedListener {
}
