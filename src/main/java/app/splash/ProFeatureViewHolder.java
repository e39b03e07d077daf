/*
 * Row holder that looks up the title, subtitle, icon and divider views of one feature row once,
 * when it is created, so binding can reuse them. Each lookup is checked for null and cast to the
 * expected widget type.
 */
package app.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentario.ilias.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ProFeatureViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final View divider;

    public ProFeatureViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.list_item_buy_pro_feature_title);
        // A null result, meaning the id is absent from the inflated layout, throws at once instead
        // of failing later during binding.
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        // A view of a different class under this id makes the cast throw ClassCastException.
        this.title = (TextView) titleView;
        View subtitleView = view.findViewById(R.id.list_item_buy_pro_feature_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitle = (TextView) subtitleView;
        View iconView = view.findViewById(R.id.list_item_buy_pro_drawable);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View dividerView = view.findViewById(R.id.list_item_buy_pro_divider);
        Intrinsics.checkNotNullExpressionValue(dividerView, "findViewById(...)");
        // The divider stays a plain View since only its visibility is changed.
        this.divider = dividerView;
    }
}
