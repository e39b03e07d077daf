// Stand-in for Firebase Crashlytics Settings.SessionData (not served).
package j0;

public final class y_2 {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public y_2(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
