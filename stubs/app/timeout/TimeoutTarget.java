// Stand-in for GMS AdvertisingIdClient as its auto-disconnect thread sees it (outside, not served).
package app.timeout;

public interface TimeoutTarget {
    void onTimeout();
}
