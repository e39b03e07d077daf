// Stand-in for an outside R8-merged helper object built once by the ActionBar copy (its role is
// unknown; nothing calls it).
package app.support;

public final class ModeHandler {
    public final int mode;

    public ModeHandler(int mode) {
        this.mode = mode;
    }
}
