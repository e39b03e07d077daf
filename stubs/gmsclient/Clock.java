// Stand-in for GMS DefaultClock (not served).
package gmsclient;

public final class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }
}
