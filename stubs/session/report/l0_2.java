// Stand-in for Crashlytics' report model Execution.Thread (AutoValue, outside internal, not served).
package session.report;

public final class l0_2 {
    public final String name;
    public final int importance;
    public final FileList frames;

    public l0_2(String name, int importance, FileList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
