// Stand-in for appcompat's AppCompatDelegateImpl (package-private there): the context (t), the
// pending panel invalidations (j0_3, i0) and the action-mode popup state (F, E, H, J, K).
package app.background;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

public abstract class j0_2 extends s_2 {
    public Context t;
    public int j0_3;
    public boolean i0;
    public PopupWindow F;
    public View E;
    public ViewPropertyAnimatorCompat H;
    public boolean J;
    public ViewGroup K;

    /** Invalidates the options panel of the given feature. */
    public abstract void x(int featureId);
}
