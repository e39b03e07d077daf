// Stand-in for GMS DynamiteModule's version lookups (no dynamite modules here: none found).
package c4;

import android.content.Context;

public final class e_2 {
    public static int a(Context context, String moduleId) {
        return 0;
    }

    public static int d(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
