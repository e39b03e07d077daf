package app.tasks;

import android.view.View;
import android.widget.TextView;

import com.fentario.ilias.R;

/**
 * Looks up the five text views of a list_item_usage row once, so binding reuses them.
 */
public final class UsageViewHolder extends h1.v1_2 {
   public final TextView subtitleBisView;
   public final TextView subtitleRightView;
   public final TextView subtitleView;
   public final TextView titleRightView;
   public final TextView titleView;

   public UsageViewHolder(View view) {
      super(view);
      // All five ids must be present in the inflated layout and must be TextViews. Otherwise
      // construction fails.
      View found = view.findViewById(R.id.list_item_usage_title);
      i6.b_2.j("findViewById(...)", found);
      this.titleView = (TextView)found;
      found = view.findViewById(R.id.list_item_usage_subtitle);
      i6.b_2.j("findViewById(...)", found);
      this.subtitleView = (TextView)found;
      found = view.findViewById(R.id.list_item_usage_subtitle_bis);
      i6.b_2.j("findViewById(...)", found);
      this.subtitleBisView = (TextView)found;
      found = view.findViewById(R.id.list_item_usage_title_right);
      i6.b_2.j("findViewById(...)", found);
      this.titleRightView = (TextView)found;
      found = view.findViewById(R.id.list_item_usage_subtitle_right);
      i6.b_2.j("findViewById(...)", found);
      this.subtitleRightView = (TextView)found;
   }
}
