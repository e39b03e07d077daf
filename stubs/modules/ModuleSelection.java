// Stand-in for GMS DynamiteModule.VersionPolicy.SelectionResult (play-services-basement internal):
// the two versions found and which one is chosen (-1 local, 1 remote, 0 none).
package modules;

public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int result;
}
