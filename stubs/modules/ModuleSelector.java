// Stand-in for GMS DynamiteModule.VersionPolicy as the first commit's merged copy implements it
// (play-services-basement internal).
package modules;

import android.content.Context;

public interface ModuleSelector {
    ModuleSelection select(Context context, String moduleId, VersionSource versions);
}
