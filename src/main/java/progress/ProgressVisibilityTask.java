/*
 * Runnable bound to one LinearProgressView that performs a show or hide step when run, with the
 * step chosen by the mode fixed at construction.
 */
package progress;

import android.view.View;
import android.os.SystemClock;

// Mode 0 shows the indicator; any other mode hides it once no drawable is visible.
public final class ProgressVisibilityTask implements Runnable {
    public final int mode;

    public final LinearProgressView indicator;

    public ProgressVisibilityTask(LinearProgressView indicator, int mode) {
        this.mode = mode;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        boolean noneVisible;
        int mode = this.mode;
        LinearProgressView indicator = this.indicator;
        // Every mode other than 0, not only 1, takes the hide path.
        switch (mode) {
            case 0:
                if (indicator.showDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                indicator.setVisibility(View.VISIBLE);
                return;
            default:
                ((VisibilityDrawable) indicator.getCurrentDrawable()).changeVisibility(false, false, true);
                // Checked after the current drawable is asked to hide, and the view becomes
                // invisible only when neither the progress nor the indeterminate drawable is still
                // visible. A null drawable counts as not visible, and a drawable that is still
                // visible keeps the view shown.
                if ((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) && (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible())) {
                    noneVisible = true;
                } else {
                    noneVisible = false;
                }
                if (noneVisible) {
                    indicator.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
        }
    }
}
