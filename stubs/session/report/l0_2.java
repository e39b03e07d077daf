// Stand-in for Firebase Crashlytics' report Execution.Thread model (name, importance, frames; not
// served).
package session.report;

public final class l0_2 {
    public final String name;
    public final int importance;
    public final q1_2 frames;

    public l0_2(String name, int importance, q1_2 frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
