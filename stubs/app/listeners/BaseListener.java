// Stand-in for an outside listener marker interface of the datatransport/GMS copies (not served).
package app.listeners;

public interface BaseListener {
}
