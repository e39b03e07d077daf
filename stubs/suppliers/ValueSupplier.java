// Stand-in for an outside marker interface the R8-merged MultiFactory implements (not identified,
// not served).
package suppliers;

public interface ValueSupplier {
}
