/*
 * Animation callback bound to a view, whose work on animation start and end depends on its mode.
 * Modes 0 and 1 act on a LinearProgressView when an animation ends, and every other mode reapplies
 * a TintedView's tint list to the animated drawable. On start, only mode 2 does anything. The view
 * is cast according to the mode, so the mode must match the view's actual type.
 */
package progress;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import view.TintedView;

public final class TintTarget extends Animatable2Compat.AnimationCallback {

    public final View view;
    public final int mode;

    public TintTarget(View view, int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        int mode = this.mode;
        View view = this.view;
        switch (mode) {
            case 0:
                LinearProgressView linearProgressView = (LinearProgressView) this.view;
                // Indeterminate mode is turned off first, then the progress stored earlier is
                // applied again along with whether it was meant to be animated.
                linearProgressView.setIndeterminate(false);
                linearProgressView.applyProgress(linearProgressView.storedProgress, linearProgressView.storedProgressAnimated);
                return;

            case 1:
                LinearProgressView hidingView = (LinearProgressView) this.view;
                // The hidden visibility is applied only if no mode change was requested while the
                // hide animation ran; otherwise the view is left as it is.
                if (!hidingView.modeChangeRequested) {
                    hidingView.setVisibility(hidingView.visibilityAfterHide);
                    return;
                }
                return;

            default:
                TintedView tintedView = (TintedView) view;
                // A null tint list leaves the drawable untouched.
                if (tintedView.tintList != null) {
                    DrawableCompat.setTintList(drawable, tintedView.tintList);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        switch (this.mode) {
            case 2:
                TintedView tintedView = (TintedView) this.view;
                ColorStateList colorStateList = tintedView.tintList;
                if (colorStateList != null) {
                    // At start a single color for the view's current state is set, falling back to
                    // the list's default, and the full list is set again when the animation ends.
                    DrawableCompat.setTint(drawable, colorStateList.getColorForState(tintedView.currentState, colorStateList.getDefaultColor()));
                    return;
                }
                return;

            default:
                return;
        }
    }
}
