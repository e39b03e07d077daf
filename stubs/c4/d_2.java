// Stand-in for GMS DynamiteModule.VersionPolicy as R8 left it (basement internal form).
package c4;

import android.content.Context;

public interface d_2 {
    c_2 d(Context context, String moduleId, b_2 versions);
}
