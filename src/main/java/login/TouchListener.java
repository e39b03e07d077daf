/*
 * Touch handler chosen by kind: kind 0 dismisses a popup and consumes the touch, and any other
 * kind toggles a DropdownController on finger lift without consuming the event.
 */
package login;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import dropdown.DropdownController;

import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;     // PopupWindow or DropdownController

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((PopupWindow)target, "$popupWindow");
                ((PopupWindow)target).dismiss();
                return true;
            default:
                // Action 1 is MotionEvent.ACTION_UP. Example: a lift 200 ms after activatedAt
                // leaves dirty unchanged before toggle, while 500 ms or a negative interval clears
                // it first. Afterwards dirty is set and activatedAt restarts the 300 ms window.
                if (motionEvent.getAction() == 1) {
                    long interval = System.currentTimeMillis() - ((DropdownController)target).activatedAt;
                    boolean multipleShort = interval >= 0 && interval <= 300 ? false : true;
                    if (multipleShort) {
                        ((DropdownController)target).dirty = false;
                    }
                    ((DropdownController)target).toggle();
                    ((DropdownController)target).dirty = true;
                    ((DropdownController)target).activatedAt = System.currentTimeMillis();
                }
                return false;
        }
    }
}
