// Stand-in for Material's progress-indicator DeterminateDrawable (its fraction field is private there).
package progress;

import android.graphics.drawable.Drawable;

public abstract class IndicatorDrawable extends Drawable {
    public float indicatorFraction;
}
