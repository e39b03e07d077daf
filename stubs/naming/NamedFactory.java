// Stand-in for an R8 lambda group (outside, not served): kind 1 wraps a Firebase component factory
// under the component's name.
package naming;

public final class NamedFactory {
    public final int kind;
    public final Object component;
    public final String name;

    public NamedFactory(int kind, Object component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }
}
