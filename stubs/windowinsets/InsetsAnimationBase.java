// Stand-in for androidx.core WindowInsetsAnimationCompat.Impl (pre-API-30 form, package-private there).
package windowinsets;

import android.view.animation.Interpolator;

public class InsetsAnimationBase extends InsetsAnimationImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;

    public InsetsAnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    @Override
    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
