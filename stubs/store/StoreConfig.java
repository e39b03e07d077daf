// Stand-in for datatransport's EventStoreConfig default (package-private there).
package store;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
}
