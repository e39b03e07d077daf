/*
 * Holds one untyped owner and one boolean flag and serves several unrelated callers, each casting
 * owner to its own type. As a menu presenter callback, owner is a v0_2 whose panel 108 is told
 * about submenu opens and menu closes. When built from a Context, owner is a data transport for
 * billing log events and the flag records failed setup. As an insets listener, owner is a
 * SheetInsetState whose padding and margins are updated. The flag means something different on
 * each path, and the constructor that is chosen sets it for that path.
 */
package app.background;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

import app.background.v0_2;

public final class ToolbarCallbacks implements MenuPresenter.Callback, ViewUtils.OnApplyWindowInsetsListener {
    /**
     * Its runtime type depends on the caller, and a cast to the wrong type fails with a
     * ClassCastException.
     */
    public Object owner;
    public boolean failed;

    public ToolbarCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // Guards against re-entry while the menus are being closed.
        if (this.failed) {
            return;
        }
        this.failed = true;
        v0_2 owner = (v0_2) this.owner;
        // Any popup menus of the action menu view are dismissed first, when the view exists; then
        // panel 108 is reported closed.
        ActionMenuView menuView = owner.k.a.j;
        if (menuView != null) {
            menuView.dismissPopupMenus();
        }
        owner.l.onPanelClosed(108, menu);
        this.failed = false;
    }

    /**
     * Does nothing when the Context constructor failed, in which case owner is null. Otherwise any
     * Throwable from scheduling is caught and logged, so a logging failure does not reach the
     * caller.
     */
    public final void logEvent(h2_2 event) {
        if (failed) {
            Log.w("BillingLogger",
                    "Skipping logging since initialization failed.");
            return;
        }
        try {
            Transport transport = (Transport) this.owner;
            Event wrapped = Event.ofData(event);
            transport.getClass();
            transport.schedule(wrapped, new m2.a_2(5));
        } catch (Throwable e) {
            Log.w("BillingLogger", "logging failed.");
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        ((v0_2) this.owner).l.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // The mask-7 insets drive the margins and padding below. Only the bottom of the mask-32
        // insets is used, and only when the flag is set.
        Insets systemBars = insets.getInsets(7);
        Insets ime = insets.getInsets(32);
        SheetInsetState behavior = (SheetInsetState) this.owner;
        behavior.w = systemBars.top;
        boolean rtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (behavior.o) {
            // Bottom padding is the window's bottom inset plus the initial padding, for example 48
            // + 16 = 64. The inset alone is stored in v.
            paddingBottom = (behavior.v = insets.getSystemWindowInsetBottom()) + padding.bottom;
        }
        boolean applyLeftPadding = behavior.p;
        int left = systemBars.left;
        if (applyLeftPadding) {
            // Start and end swap in RTL: with start 16, end 8 and a left inset of 0, an RTL view
            // gets a left padding of 8.
            paddingLeft = (rtl ? padding.end : padding.start) + left;
        }
        boolean applyRightPadding = behavior.q;
        int right = systemBars.right;
        if (applyRightPadding) {
            paddingRight = (rtl ? padding.start : padding.end) + right;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean applyLeftMargin = behavior.s;
        // changed keeps its starting 1 only when the top margin moves; otherwise it falls back to
        // whether the left or right margin moved. For example, a right margin of 0 against a right
        // inset of 24 sets marginChanged to 1. setLayoutParams, which requests a new layout, is
        // called only on a real change.
        int changed = 1;
        int marginChanged;
        if (applyLeftMargin && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            marginChanged = 1;
        } else {
            marginChanged = 0;
        }
        if (behavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            marginChanged = 1;
        }
        if (behavior.u) {
            int topMargin = layoutParams.topMargin;
            int top = systemBars.top;
            if (topMargin != top) {
                layoutParams.topMargin = top;
            } else {
                changed = marginChanged;
            }
        } else {
            changed = marginChanged;
        }
        if (changed != 0) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding is kept; only the left, right and bottom values are replaced.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean failedFlag = this.failed;
        // On this path the flag is a mode set by a constructor, not an error marker. When it is
        // set, the mask-32 bottom is stored in m.
        if (failedFlag) {
            behavior.m = ime.bottom;
        }
        // H() runs only when bottom handling or the flag applies. The same insets object is
        // returned unchanged.
        if (behavior.o || failedFlag) {
            behavior.H();
        }
        return insets;
    }

    /**
     * The two boolean constructors differ only in the order of their arguments.
     */
    public ToolbarCallbacks(Object owner, boolean failed) {
        this.owner = owner;
        this.failed = failed;
    }

    /**
     * Builds a transport named PLAY_BILLING_LIBRARY for h2_2 events with proto encoding. Any
     * Throwable sets failed and leaves owner null, so logEvent then skips.
     */
    public ToolbarCallbacks(Context context) {
        try {
            TransportRuntime.initialize(context);
            this.owner = TransportRuntime.getInstance()
                    .newFactory(CCTDestination.INSTANCE)
                    .getTransport("PLAY_BILLING_LIBRARY", h2_2.class, Encoding.of("proto"), m5.e_2.n);
        } catch (Throwable e) {
            this.failed = true;
        }
    }

    public ToolbarCallbacks(boolean failed, Object owner) {
        this.failed = failed;
        this.owner = owner;
    }
}
