/*
 * RecyclerView adapter that shows a fixed array of feature entries, one row per element.
 * onCreateViewHolder inflates a row layout and wraps it in a holder that finds its views once.
 * onBindViewHolder then fills the title, subtitle, icon and divider from the item at that
 * position. The array is held by reference and getItemCount reads its length, so changes to its
 * elements only show once rows are rebound.
 */
package app.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentario.ilias.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ProFeatureAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ProFeatureItem[] items;

    public ProFeatureAdapter(Context context, ProFeatureItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // The row count always equals the array length; an empty array shows no rows.
        return this.items.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProFeatureViewHolder holder = (ProFeatureViewHolder) viewHolder;
        ProFeatureItem[] items = this.items;
        // A position past the end of the array leaves the holder exactly as it was.
        if (i < items.length) {
            ProFeatureItem proFeatureItem = items[i];
            holder.title.setText(proFeatureItem.title);
            holder.subtitle.setText(proFeatureItem.subtitle);
            // The item's number is used as a drawable resource id; ContextCompat.getDrawable looks
            // it up against this adapter's context.
            Drawable drawable = ContextCompat.getDrawable(this.context, proFeatureItem.number);
            holder.icon.setImageDrawable(drawable);
            // The last row has no divider below it.
            if (i == items.length - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so its layout params apply.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_buy_pro_item, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new ProFeatureViewHolder(inflate);
    }
}
