// Stand-in for GMS DynamiteModule.VersionPolicy.IVersions (play-services-basement internal).
package support;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
