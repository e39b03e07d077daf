// Stand-in for datatransport's SchemaManager (package-private there): the shared object a Dagger
// provider hands out.
package l3;

public final class n_2 {
    public static final Object m = new Object();

    // Built by its Dagger factory as (schema version, context, database name).
    public n_2(int schemaVersion, android.content.Context context, String name) {
    }
}
