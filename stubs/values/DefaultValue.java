// Stand-in for an outside value the R8-merged MultiFactory provides (not identified, not served).
package values;

public final class DefaultValue {
    public final int kind;

    public DefaultValue(int kind) {
        this.kind = kind;
    }
}
