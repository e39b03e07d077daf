// Stand-in for an R8 lambda group (outside, not served): kind 1 is the listener a subscription
// source calls back (built as (owner, kind)).
package listeners;

public final class ListenerDispatcher {
    public final Object owner;
    public final int kind;

    public ListenerDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
