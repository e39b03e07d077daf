// Stand-in for an outside listener interface the merged CallBlockHelper implements (not served).
package viewmodel;

public interface ViewModelEventListener {
    void onEventChanged(int eventType, Object eventName);
}
