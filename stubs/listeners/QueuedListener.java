// Stand-in for Play Core's queued task-listener interface (outside internal, not served).
package listeners;

public interface QueuedListener {
}
