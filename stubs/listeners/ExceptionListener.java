// Stand-in for Play Core's OnFailureListener (not served).
package listeners;

public interface ExceptionListener {
    void onException(Exception e);
}
