// Stand-in for a Firebase/dagger instance provider interface (not served): newInstance() makes one.
package inject;

public interface InstanceProvider {
    Object newInstance();
}
