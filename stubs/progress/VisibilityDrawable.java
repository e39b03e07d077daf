// Stand-in for Material's DrawableWithAnimatedVisibilityChange (package-private there).
package progress;

import android.graphics.drawable.Drawable;

public abstract class VisibilityDrawable extends Drawable {
    public boolean changeVisibility(boolean visible, boolean restart, boolean animate) {
        // Ignores animate, unlike Material, whose drawable animates.
        return setVisible(visible, restart);
    }
}
