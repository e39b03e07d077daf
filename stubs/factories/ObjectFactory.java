// Stand-in for a dagger Provider as the merged MultiFactory2 implements it (not served).
package factories;

public interface ObjectFactory {
    Object get();
}
