/*
 * Runs one of two deferred actions on a j0_2, chosen by mode. Mode 0 flushes the popup's pending
 * invalidation bits; any other mode shows the popup window and either fades its view in or shows
 * it at full opacity.
 */
package app.background;

import android.view.View;
import android.view.ViewGroup;

import app.background.j0_2;
import app.background.w_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;


public final class PopupShowTask implements Runnable {
    public final int mode;
    public final j0_2 popup;

    public PopupShowTask(j0_2 popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void run() {
        // Starts at 1, and each failed condition below clears it; for example, J true with K null
        // gives 0, so the popup is shown at once.
        int visible = 1;
        int id = this.mode;
        j0_2 popup = this.popup;
        switch (id) {
            case 0:
                // Handles the pending panel invalidations, then clears them.
                if ((1 & popup.j0_3) != 0) {
                    popup.x(0);
                }
                if ((popup.j0_3 & 0x1000) != 0) {
                    popup.x(108);
                }
                popup.i0 = false;
                popup.j0_3 = 0;
                return;
            default: {
                popup.F.showAtLocation(popup.E, 55, 0, 0);
                // An earlier fade is cancelled first, so it cannot keep changing the alpha set
                // below.
                ViewPropertyAnimatorCompat report = popup.H;
                if (report != null) {
                    report.cancel();
                }
                // Fade in only when the parent is laid out; otherwise show at once.
                if (popup.J) {
                    ViewGroup group = popup.K;
                    if (group != null) {
                        if (!ViewCompat.isLaidOut(group)) {
                            visible = 0;
                        }
                    } else {
                        visible = 0;
                    }
                } else {
                    visible = 0;
                }
                if (visible != 0) {
                    popup.E.setAlpha(0.0F);
                    ViewPropertyAnimatorCompat animator = ViewCompat.animate(popup.E);
                    animator.alpha(1.0F);
                    // Stored in H so the next show can cancel it; the w_2 listener receives this
                    // task with id 0.
                    popup.H = animator;
                    animator.setListener(new w_2(this, 0));
                } else {
                    popup.E.setAlpha(1.0F);
                    popup.E.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
