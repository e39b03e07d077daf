/*
 * Keeps a view visually in place while window insets animate, then lets it settle. onPrepare
 * records the view's on-screen Y before the layout change, and onStart measures it after the
 * change and translates the view back by the difference. Each frame, onProgress passes the current
 * insets and cached animation holders to the host, and onEnd clears the translation and the cached
 * holder. The host's view, location buffer, startY and offsetY are shared state written across
 * these calls, so onPrepare must run before onStart.
 */
package windowinsets;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import animation.ViewHost;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Forwards platform inset animation callbacks to a {@link ViewHost}, translating its view
 * while the insets animate.
 */
public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Maps each platform animation to its InsetsAnimationHolder from its first callback until
     * onEnd removes it.
     */
    public final HashMap animationWrappers = new HashMap();
    public final ViewHost host;
    public ArrayList mutableAnimations;
    public List publicAnimations;

    public InsetsAnimationCallback(ViewHost callback) {
        // Dispatch mode 0 is the platform's DISPATCH_MODE_STOP, so the animation is not dispatched
        // to this view's children.
        super(0);
        this.host = callback;
    }

    /**
     * Returns the holder cached for the given platform animation, creating it on first use.
     */
    public final InsetsAnimationHolder wrapAnimation(WindowInsetsAnimation animation) {
        InsetsAnimationHolder wrapper = (InsetsAnimationHolder) animationWrappers.get(animation);
        if (wrapper == null) {
            wrapper = new InsetsAnimationHolder(animation);
            this.animationWrappers.put(animation, wrapper);
        }
        return wrapper;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        wrapAnimation(animation);
        this.host.view.setTranslationY(0.0F);
        this.animationWrappers.remove(animation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation animation) {
        wrapAnimation(animation);
        final View target = this.host.view;
        final int[] temp = this.host.location;
        target.getLocationOnScreen(temp);
        this.host.startY = temp[1];
    }

    @Override
    public final WindowInsets onProgress(WindowInsets insets,
            List<WindowInsetsAnimation> platformRunningAnimations) {
        if (this.mutableAnimations == null) {
            // The list is created once and cleared on later frames; publicAnimations is a
            // read-only view of the same list, so a host that keeps it sees it refilled on the
            // next frame.
            this.mutableAnimations = new ArrayList(platformRunningAnimations.size());
            this.publicAnimations = Collections.unmodifiableList(this.mutableAnimations);
        } else {
            this.mutableAnimations.clear();
        }
        // Walking backwards puts the holders in the reverse of the platform's order; each holder's
        // fraction is refreshed from its platform animation first.
        for (int i = platformRunningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) platformRunningAnimations.get(i);
            InsetsAnimationHolder wrapper = wrapAnimation(animation);
            wrapper.delegate.setFraction(animation.getFraction());
            this.mutableAnimations.add(wrapper);
        }
        final WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, null);
        final ViewHost host = this.host;
        final List list = this.publicAnimations;

        host.onProgress(compat, list);
        return compat.toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation,
            WindowInsetsAnimation.Bounds platformBounds) {
        wrapAnimation(animation);
        Insets lowerBound = Insets.toCompatInsets(platformBounds.getLowerBound());
        Insets upperBound = Insets.toCompatInsets(platformBounds.getUpperBound());
        final ViewHost camera = this.host;
        final View target = camera.view;
        final int[] temp = camera.location;

        target.getLocationOnScreen(temp);
        // Example: a startY of 1200 before the keyboard opens and 800 after layout gives a
        // translation of 400, drawing the view at its old spot.
        int visTop = temp[1];

        // Offset the view back to where it was before the insets changed
        target.setTranslationY(camera.offsetY = (camera.startY - visTop));


        android.graphics.Insets result1 = lowerBound.toPlatformInsets();
        android.graphics.Insets result2 = upperBound.toPlatformInsets();

        return new WindowInsetsAnimation.Bounds(result1, result2);
    }

}
