// Stand-in for Play Core's OnSuccessListener (not served).
package listeners;

public interface SuccessListener {
    void onSuccess(Object result);
}
