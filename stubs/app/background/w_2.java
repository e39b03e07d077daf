// Stand-in for appcompat's fade-in end listener of the action-mode popup (an anonymous
// ViewPropertyAnimatorListenerAdapter subclass in AppCompatDelegateImpl).
package app.background;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class w_2 extends ViewPropertyAnimatorListenerAdapter {
    public final PopupShowTask task;

    public w_2(PopupShowTask task, int kind) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(View view) {
        task.popup.E.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        task.popup.E.setAlpha(1.0F);
        task.popup.H.setListener(null);
        task.popup.H = null;
    }
}
