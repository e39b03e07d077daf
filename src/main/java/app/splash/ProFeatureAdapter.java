package app.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentario.ilias.R;

import h1.u0_2;
import h1.v1_2;

public final class ProFeatureAdapter extends u0_2 {
    public final Context context;
    public final ProFeatureItem[] items;

    public ProFeatureAdapter(Context context, ProFeatureItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int a() {
        // Row count is the array length; the array is the same reference the constructor received.
        return this.items.length;
    }

    @Override
    public final void e(v1_2 viewHolder, int i) {
        ProFeatureViewHolder holder = (ProFeatureViewHolder) viewHolder;
        ProFeatureItem[] items = this.items;
        // A position past the array end leaves the row's views as they were.
        if (i < items.length) {
            ProFeatureItem proFeatureItem = items[i];
            holder.title.setText(proFeatureItem.title);
            holder.subtitle.setText(proFeatureItem.subtitle);
            Object o = y.h_2.a;
            // The item's number selects the icon drawable for this row.
            Drawable drawable = z.c_2.b(this.context, proFeatureItem.number);
            holder.icon.setImageDrawable(drawable);
            // The last row has no divider below it.
            if (i == items.length - 1) {
                holder.divider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final v1_2 f(RecyclerView recyclerView, int i) {
        i6.b_2.k("parent", recyclerView);
        // attachToRoot is false; the RecyclerView attaches the row itself when it lays it out.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_buy_pro_item, recyclerView, false);
        i6.b_2.h(inflate);
        return new ProFeatureViewHolder(inflate);
    }
}
