// Stand-in for Material's bottom-sheet InsetsAnimationCallback state (package-private there): the
// view it moves while the IME insets animate, and the offsets it keeps.
package animation;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public class ViewHost {
    public final View view;
    public final int[] location = new int[2];
    public int startY;
    public int offsetY;

    public ViewHost(View view) {
        this.view = view;
    }

    /** Called on each animation frame with the running animations; the insets pass through. */
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        return insets;
    }
}
