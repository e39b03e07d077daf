/*
 * Chooses by mode how a suppressed exception is recorded: mode 0 drops it, and any other mode adds
 * it through Throwable.addSuppressed.
 */
package playcore;

import parser.DocumentParser;

public final class SwitchableSuppressionStrategy extends DocumentParser {
    public final int mode;

    public SwitchableSuppressionStrategy(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        switch (this.mode) {
            case 0:
                return;
            default:
                th.addSuppressed(th2);
                return;
        }
    }
}
