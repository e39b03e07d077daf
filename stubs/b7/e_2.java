// Stand-in for Firebase Crashlytics' CommonUtils (not served): j(context, name, type) looks up a
// resource id by name.
package b7;

import android.content.Context;

public final class e_2 {
    public static int j(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
