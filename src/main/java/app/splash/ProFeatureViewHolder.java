package app.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentario.ilias.R;

import h1.v1_2;

public final class ProFeatureViewHolder extends v1_2 {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final View divider;

    /**
     * Resolves the title, subtitle, icon and divider views once per inflated row, so binding a
     * recycled row needs no further lookups.
     */
    public ProFeatureViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.list_item_buy_pro_feature_title);
        i6.b_2.j("findViewById(...)", titleView);
        this.title = (TextView) titleView;
        View subtitleView = view.findViewById(R.id.list_item_buy_pro_feature_subtitle);
        i6.b_2.j("findViewById(...)", subtitleView);
        this.subtitle = (TextView) subtitleView;
        View iconView = view.findViewById(R.id.list_item_buy_pro_drawable);
        i6.b_2.j("findViewById(...)", iconView);
        this.icon = (ImageView) iconView;
        View dividerView = view.findViewById(R.id.list_item_buy_pro_divider);
        i6.b_2.j("findViewById(...)", dividerView);
        // Kept as a plain View because the adapter only changes its visibility.
        this.divider = dividerView;
    }
}
