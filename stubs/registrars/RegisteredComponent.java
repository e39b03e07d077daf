// Stand-in for Firebase components' Component (firebase-components, not served): its name and parts.
package registrars;

public final class RegisteredComponent {
    public final String name;
    public final Object interfaces;
    public final Object dependencies;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Object events;

    public RegisteredComponent(String name, Object interfaces, Object dependencies, int instantiation, int type, Object factory, Object events) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }
}
