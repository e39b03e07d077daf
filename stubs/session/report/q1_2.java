// Stand-in for Firebase Crashlytics' report frame list (ImmutableList of frames; not served).
package session.report;

public final class q1_2 {
}
