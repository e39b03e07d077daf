// Stand-in for the platform-animation factory of androidx.core WindowInsetsAnimationCompat.Impl30 (private there).
package windowinsets;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationCompat {
    public static WindowInsetsAnimation createPlatformAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
