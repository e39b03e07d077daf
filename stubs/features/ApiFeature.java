// Stand-in for GMS common.Feature (outside internal, not served): an API feature name and version.
package features;

public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
