// Stand-in for an R8 lambda group of GMS (not served): kind 12 sends the telemetry data.
package actions;

public final class TaskAction {
    public final Object payload;
    public final int kind;

    public TaskAction(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
