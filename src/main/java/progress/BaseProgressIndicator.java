/*
 * Reads a linear progress indicator's thickness, corner radius, animation type, direction,
 * indicator colors and track color from styled attributes, and uses theme defaults where an
 * attribute is absent. Every value is resolved once in the constructor and kept in public fields
 * for subclasses, which implement refreshState. The indicator colors are resolved before the track
 * color because the default track color is built from the first of them.
 */
package progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources.StyleableAttributes;
import com.fentario.ilias.R;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

public abstract class BaseProgressIndicator {
    public int trackCornerRadius;
    public int[] indicatorColors;
    public int trackColor;
    public int indicatorSize;
    public int indeterminateAnimationType;
    public int indicatorDirection;

    public BaseProgressIndicator(Context context, AttributeSet attributeSet) {
        this.indicatorColors = new int[0];
        int defaultThickness = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        TypedArray obtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, StyleableAttributes.attrSetD, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator);
        this.indicatorSize = MaterialResources.getDimensionPixelSize(context, obtainStyledAttributes, 8, defaultThickness);
        // The corner radius is capped at half the thickness; for example, a thickness of 4 px with
        // a requested radius of 10 gives 2.
        this.trackCornerRadius = Math.min(MaterialResources.getDimensionPixelSize(context, obtainStyledAttributes, 7, 0), this.indicatorSize / 2);
        this.indeterminateAnimationType = obtainStyledAttributes.getInt(4, 0);
        this.indicatorDirection = obtainStyledAttributes.getInt(1, 0);
        // Colors come from one of three sources: colorPrimary from the theme when the attribute is
        // absent, an int array resource when the value's type is 1, or otherwise a single color.
        // The array must not be empty because the track color reads its first element.
        if (!obtainStyledAttributes.hasValue(2)) {
            this.indicatorColors = new int[]{MaterialColors.getColor(context, R.attr.colorPrimary, -1)};
        } else if (obtainStyledAttributes.peekValue(2).type == 1) {
            this.indicatorColors = context.getResources().getIntArray(obtainStyledAttributes.getResourceId(2, -1));
            if (this.indicatorColors.length == 0) {
                throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
            }
        } else {
            this.indicatorColors = new int[]{obtainStyledAttributes.getColor(2, -1)};
        }
        if (obtainStyledAttributes.hasValue(6)) {
            this.trackColor = obtainStyledAttributes.getColor(6, -1);
        } else {
            // Without an explicit track color, use the first indicator color at the theme's disabled alpha.
            this.trackColor = this.indicatorColors[0];
            TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{16842803});
            float f = themeAttributes.getFloat(0, 0.2f);
            themeAttributes.recycle();
            // The alpha factor is scaled to 0–255 and truncated, so the default 0.2 gives 51.
            this.trackColor = ColorUtils.setAlphaComponent(this.trackColor, (int) (f * 255.0f));
        }
        // Recycled only after every read, so the array must not be used after this point.
        obtainStyledAttributes.recycle();
    }

    public abstract void refreshState();
}
