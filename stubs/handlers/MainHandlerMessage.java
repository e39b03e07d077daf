// Stand-in for an outside internal message posted to the main handler (not served).
package handlers;

public class MainHandlerMessage {
}
