// Stand-in for play-services-measurement's phenotype flag supplier (not served).
package flags;

public interface FlagProvider {
    Object getLongFlag();
}
