// Stand-in for an outside internal message receiver interface (R8 lambda group target, not served).
package coroutines;

public interface MessageSink {
}
