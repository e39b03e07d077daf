// Stand-in for appcompat's SupportActionModeWrapper as its CallbackWrapper uses it: b is the
// wrapped support action mode, a package-private field (mWrappedObject) in the real class.
package h;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public class g_2 extends SupportActionModeWrapper {
    public final ActionMode b;

    public g_2(Context context, ActionMode supportActionMode) {
        super(context, supportActionMode);
        this.b = supportActionMode;
    }
}
