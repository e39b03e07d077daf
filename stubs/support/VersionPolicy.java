// Stand-in for GMS DynamiteModule.VersionPolicy as the first commit's merged copy implements it
// (play-services-basement internal).
package support;

import android.content.Context;

public interface VersionPolicy {
    SelectionResult compareVersions(Context context, String moduleId, VersionSource versions);
}
