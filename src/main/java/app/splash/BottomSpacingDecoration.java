package app.splash;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import h1.b1_2;
import h1.r1_2;
import h1.u0_2;
import h1.v1_2;

// Adds extra space below the last item of the list.
public final class BottomSpacingDecoration extends b1_2 {
    public final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void a(Rect outRect, View view, RecyclerView recyclerView, r1_2 state) {
        i6.b_2.k("outRect", outRect);
        i6.b_2.k("view", view);
        i6.b_2.k("parent", recyclerView);
        i6.b_2.k("state", state);
        super.a(outRect, view, recyclerView, state);
        u0_2 adapter = recyclerView.getAdapter();
        boolean isLast = true;
        // With no adapter, no child counts as last.
        if (adapter == null) {
            isLast = false;
        } else {
            int count = adapter.a();
            v1_2 holder = RecyclerView.K(view);
            // A view with no holder counts as position -1, which equals count - 1 when the adapter
            // is empty, so the spacing is still added.
            if (count - 1 != (holder != null ? holder.c() : -1)) {
                isLast = false;
            }
        }
        if (isLast) {
            outRect.bottom += this.spacing;
        }
    }
}
