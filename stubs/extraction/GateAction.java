// Stand-in for Play Core asset-pack extraction internals (outside internal, not served).
package extraction;

import android.os.Bundle;

public class GateAction {
    public final ExtractorGate gate;
    public final Bundle action;
    public final int kind;

    public GateAction(ExtractorGate gate, Bundle action, int kind) {
        this.gate = gate;
        this.action = action;
        this.kind = kind;
    }

    public Object call() {
        return Boolean.FALSE;
    }
}
