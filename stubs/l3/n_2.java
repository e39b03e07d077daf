// Stand-in for datatransport's SchemaManager (package-private there): the shared object a Dagger
// provider hands out.
package l3;

public final class n_2 {
    public static final Object m = new Object();
}
