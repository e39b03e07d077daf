// Stand-in for an outside object that a Dagger-style provider builds (datatransport internal, not served).
package n3;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
