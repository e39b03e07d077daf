/*
 * RecyclerView decoration that adds a fixed number of pixels below the row bound to the adapter's
 * last position, leaving every other row with the default offsets.
 */
package app.splash;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// Adds extra space below the last item of the list.
public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The default implementation zeroes outRect, so the += below adds spacing to zero rather
        // than to a value left from an earlier call.
        super.getItemOffsets(outRect, view, recyclerView, state);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        boolean isLast = true;
        // With no adapter attached, no row counts as last and no extra space is added.
        if (adapter == null) {
            isLast = false;
        } else {
            int count = adapter.getItemCount();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            // An unbound holder reports -1, the same as a missing holder; with 5 items only
            // position 4 matches, while an empty adapter gives count-1 = -1, so an unbound row
            // then gets the spacing.
            if (count - 1 != (holder != null ? holder.getAbsoluteAdapterPosition() : -1)) {
                isLast = false;
            }
        }
        if (isLast) {
            outRect.bottom += this.spacing;
        }
    }
}
