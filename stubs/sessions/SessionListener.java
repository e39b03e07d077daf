// Stand-in for a Firebase sessions subscriber interface (not served).
package sessions;

public interface SessionListener {
    String getSessionId();

    void setLastUpdate(String sessionId, long time);

    void reset();
}
