package app.background;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.background.v0_2;
import windowinsets.m2_2;

/**
 * What owner and failed mean depends on which constructor built the instance and which callback
 * uses it.
 */
public final class ToolbarCallbacks implements i.b0_2, f5.n_2 {
    public Object owner;
    public boolean failed;

    public ToolbarCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void a(i.o_2 menu, boolean closeAll) {
        // Guards against re-entry while the menus are being closed.
        if (this.failed) {
            return;
        }
        // Here failed works as a re-entry guard. Closing the menus can call back into this method,
        // and it is reset once the panel-closed callback returns.
        this.failed = true;
        v0_2 owner = (v0_2) this.owner;
        ActionMenuView menuView = owner.k.a.j;
        if (menuView != null) {
            androidx.appcompat.widget.n_2 presenter = menuView.C;
            if (presenter != null) {
                presenter.f();
                i.a0_2 popup = presenter.D;
                if (popup != null && popup.b()) {
                    popup.j.dismiss();
                }
            }
        }
        owner.l.onPanelClosed(108, menu);
        this.failed = false;
    }

    /**
     * Nothing is logged when the transport failed to build. Send errors are logged and swallowed,
     * so billing calls are never disturbed.
     */
    public final void logEvent(h2_2 event) {
        if (failed) {
            com.google.android.gms.internal.play_billing.r_2.e("BillingLogger",
                    "Skipping logging since initialization failed.");
            return;
        }
        try {
            l2.a_2 transport = (l2.a_2) this.owner;
            a3.a_2 wrapped = new a3.a_2(event, a3.c_2.DEFAULT);
            transport.getClass();
            transport.f(wrapped, new m2.a_2(5));
        } catch (Throwable e) {
            com.google.android.gms.internal.play_billing.r_2.e("BillingLogger", "logging failed.");
        }
    }

    @Override
    public final boolean e(i.o_2 menu) {
        ((v0_2) this.owner).l.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final m2_2 m(View view, m2_2 insets, h1.z0_2 padding) {
        c0.c_2 systemBars = insets.a(7);
        c0.c_2 ime = insets.a(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) this.owner;
        behavior.w = systemBars.b;
        boolean rtl = r9.d_2.f0(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (behavior.o) {
            // The bottom inset is kept in behavior.v, and the view's initial bottom padding is
            // added on top.
            paddingBottom = (behavior.v = insets.b()) + padding.d;
        }
        boolean applyLeftPadding = behavior.p;
        int left = systemBars.a;
        if (applyLeftPadding) {
            // Initial start/end padding swaps sides in RTL. For example, rtl with padding.c = 16
            // and a left inset of 24 gives a left padding of 40.
            paddingLeft = (rtl ? padding.c : padding.a) + left;
        }
        boolean applyRightPadding = behavior.q;
        int right = systemBars.c;
        if (applyRightPadding) {
            paddingRight = (rtl ? padding.a : padding.c) + right;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean applyLeftMargin = behavior.s;
        int changed = 1;
        int marginChanged;
        // changed ends up non-zero only if a margin actually differs. This avoids a needless
        // relayout through setLayoutParams.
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
            int top = systemBars.b;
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
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // failed is fixed at construction here. When true, behavior.m takes ime.d and H() is
        // called even without bottom padding.
        boolean failedFlag = this.failed;
        if (failedFlag) {
            behavior.m = ime.d;
        }
        if (behavior.o || failedFlag) {
            behavior.H();
        }
        return insets;
    }

    public ToolbarCallbacks(Object owner, boolean failed) {
        this.owner = owner;
        this.failed = failed;
    }

    /**
     * If the transport cannot be built, failed is set and owner stays null. logEvent() then skips
     * every event.
     */
    public ToolbarCallbacks(Context context) {
        try {
            d3.q.b(context);
            this.owner = d3.q.a()
                    .c(b3.a_2.e)
                    .a("PLAY_BILLING_LIBRARY", new a3.b_2("proto"), m5.e_2.n);
        } catch (Throwable e) {
            this.failed = true;
        }
    }

    public ToolbarCallbacks(boolean failed, Object owner) {
        this.failed = failed;
        this.owner = owner;
    }
}
