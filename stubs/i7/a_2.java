// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy (not served).
package i7;

public interface a_2 {
    StackTraceElement[] a(StackTraceElement[] stackTrace);
}
