/*
 * Picks the animation implementation for the running SDK: API 30 and above wrap a platform
 * animation, and older versions use InsetsAnimationBase with the given values.
 */
package windowinsets;

import android.os.Build;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationHolder {
    public InsetsAnimationImpl delegate;

    public InsetsAnimationHolder(int typeMask, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new InsetsAnimationApi30(InsetsAnimationCompat.createPlatformAnimation(typeMask, interpolator, durationMillis));
        } else {
            this.delegate = new InsetsAnimationBase(typeMask, interpolator, durationMillis);
        }
    }

    public InsetsAnimationHolder(WindowInsetsAnimation delegate) {
        // On API 30 and above the delegate built by this call is replaced; below that the given
        // animation is not kept.
        this(0, null, 0);
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new InsetsAnimationApi30(delegate);
        }
    }
}
