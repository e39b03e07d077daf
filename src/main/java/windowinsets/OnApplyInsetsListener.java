package windowinsets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Listener interface to be notified when window insets are applied to a view.
 */
public interface OnApplyInsetsListener {
    /**
     * Called when window insets are applied to a view.
     *
     * @param v The view to which the window insets are applied.
     * @param insets Insets to apply.
     * @return The insets resulting from this listener.
     */
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
