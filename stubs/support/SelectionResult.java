// Stand-in for GMS DynamiteModule.VersionPolicy.SelectionResult (play-services-basement internal).
package support;

public final class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
