/*
 * Tints a surface colour for a given elevation, following the Material elevation overlay. Theme
 * colours and display density are read once in the constructor. compositeElevation then layers the
 * overlay colour at an alpha that grows logarithmically with elevation in dp. It adds a faint
 * accent layer when an accent is set, and keeps the input colour's alpha.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.fentario.ilias.R;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayProvider {
    public final int accentColor;
    public final int surfaceColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    /**
     * Math.round gives 5, which is used as the accent layer's alpha out of 255.
     */
    public static final int ELEVATION_LIMIT = (int) Math.round(5.1000000000000005);

    public ElevationOverlayProvider(Context context) {
        Context ctx = context;
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = MaterialColors.getColor(ctx, R.attr.elevationOverlayColor, 0);
        int accent = MaterialColors.getColor(ctx, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(ctx, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }

    public final int compositeElevation(int i, float f) {
        float overlayAlpha;
        float currentDensity = this.density;
        // A non-positive density or elevation gives an overlay alpha of 0. The colour then passes
        // through untouched, with no accent layer.
        if (currentDensity <= 0.0f || f <= 0.0f) {
            overlayAlpha = 0.0f;
        } else {
            // Elevation is converted to dp first. Example: 8 px at density 2 is 4 dp, log1p(4) ≈
            // 1.609, times 4.5 ≈ 7.24, plus 2 is 9.24, divided by 100 gives about 0.092. The
            // result is capped at 1.
            overlayAlpha = Math.min(((((float) Math.log1p((double) (f / currentDensity))) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        int alpha = Color.alpha(i);
        // The input is made opaque before layering, so the overlay blends against a solid colour.
        // The original alpha is restored at the end.
        int color = MaterialColors.layer(ColorUtils.setAlphaComponent(i, 255), this.overlayColor, overlayAlpha);
        int accent = this.accentColor;
        // An accent of 0, the default when the theme attribute is absent, adds no layer.
        if (overlayAlpha > 0.0f && accent != 0) {
            color = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accent, ELEVATION_LIMIT), color);
        }
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
