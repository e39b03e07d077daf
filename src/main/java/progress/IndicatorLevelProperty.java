/*
 * Exposes an IndicatorDrawable's indicatorFraction to dynamic animations on a 0–10000 scale, so a
 * fraction of 0.25 reads as 2500 and setting 2500 stores 0.25.
 */
package progress;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class IndicatorLevelProperty extends FloatPropertyCompat {
    public IndicatorLevelProperty() {
        super("indicatorLevel");
    }

    @Override
    public final float getValue(Object obj) {
        return ((IndicatorDrawable) obj).indicatorFraction * 10000.0f;
    }

    @Override
    public final void setValue(Object obj, float f) {
        IndicatorDrawable indicatorDrawable = (IndicatorDrawable) obj;
        indicatorDrawable.indicatorFraction = f / 10000.0f;
        // Redraws so the new fraction shows on screen.
        indicatorDrawable.invalidateSelf();
    }
}
