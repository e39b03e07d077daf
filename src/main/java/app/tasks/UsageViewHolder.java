/*
 * Row holder for list_item_usage that looks up its five text views once, when the row is created.
 * UsageAdapter can then rebind recycled rows without more findViewById calls.
 */
package app.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentario.ilias.R;

import kotlin.jvm.internal.Intrinsics;

public final class UsageViewHolder extends RecyclerView.ViewHolder {
   /**
    * Holds the record's relative date text.
    */
   public final TextView subtitleBisView;
   /**
    * Holds the record's cost.
    */
   public final TextView subtitleRightView;
   public final TextView subtitleView;
   /**
    * Holds the quantity; it is hidden in one of UsageAdapter's modes.
    */
   public final TextView titleRightView;
   public final TextView titleView;

   public UsageViewHolder(View view) {
      super(view);
      View found = view.findViewById(R.id.list_item_usage_title);
      // Each lookup throws NullPointerException with a message naming findViewById if the layout
      // lacks that id, and a view that is not a TextView fails the cast.
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.titleView = (TextView)found;
      found = view.findViewById(R.id.list_item_usage_subtitle);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.subtitleView = (TextView)found;
      found = view.findViewById(R.id.list_item_usage_subtitle_bis);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.subtitleBisView = (TextView)found;
      found = view.findViewById(R.id.list_item_usage_title_right);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.titleRightView = (TextView)found;
      found = view.findViewById(R.id.list_item_usage_subtitle_right);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.subtitleRightView = (TextView)found;
   }
}
