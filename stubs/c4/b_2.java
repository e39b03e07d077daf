// Stand-in for GMS DynamiteModule.VersionPolicy.IVersions (basement; its members are obfuscated there).
package c4;

import android.content.Context;

public interface b_2 {
    int b(Context context, String moduleId);

    int f(Context context, String moduleId, boolean forceStaging);
}
