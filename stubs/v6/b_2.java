// Stand-in for an R8 lambda group (outside, not served); kind 0 is the listener a subscription
// source calls back (built as (owner, kind)).
package v6;

public final class b_2 {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
