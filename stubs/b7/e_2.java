// Stand-in for Crashlytics' CommonUtils.getResourcesIdentifier (not served), the member j of this
// R8-merged static holder; its Material member L (ColorUtils.yFromLstar) is served, not stood in for.
package b7;

import android.content.Context;

public final class e_2 {
    public static int j(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
