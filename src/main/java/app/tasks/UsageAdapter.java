/*
 * Binds usage records to list_item_usage rows, showing the number as title, a relative date, the
 * cost and the quantity, with an optional contact lookup for the title. The list is diffed by
 * UsageDiffCallback kind 0, which compares whole items with equals. The mode decides once per
 * created row whether the quantity column shows.
 */
package app.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import com.fentario.ilias.R;

import app.cache.UsageItemRoom;
import app.prefs.AppPrefs;
import app.util2.CallBlockHelper;

import kotlin.jvm.internal.Intrinsics;

public final class UsageAdapter extends ListAdapter {
   /**
    * Bound to the main looper at construction, so anything posted through it runs on the UI
    * thread.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public final UsageSection mode;

   public UsageAdapter(UsageSection mode) {
      super(new UsageDiffCallback(0));
      this.mode = mode;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The index comes from holder.getAbsoluteAdapterPosition(), not from the position parameter.
      int index = holder.getAbsoluteAdapterPosition();
      // A null entry leaves the title and both right columns empty and passes a null date to
      // formatRelativeTime.
      UsageItemRoom item = (UsageItemRoom)getCurrentList().get(index);
      UsageViewHolder usageHolder = (UsageViewHolder)holder;
      String title = null;
      String initialTitle;
      if(item != null) {
         initialTitle = item.number;
      } else {
         initialTitle = null;
      }

      TextView titleView = usageHolder.titleView;
      titleView.setText(initialTitle);
      if(item != null) {
         title = item.number;
      }

      TextView subtitleView = usageHolder.subtitleView;
      if(title != null) {
         String tag = AppPrefs.TAG;
         Context context = holder.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         // If the setting is enabled, the title is handed to a new thread together with the holder
         // and this adapter. Otherwise the subtitle is hidden.
         if(HomeSupport.getSettingsStore(context).getShowContacts()) {
            (new Thread(new UsageContactLookup(holder, title, this))).start();
         } else {
            titleView.setText(title);
            subtitleView.setVisibility(View.GONE);
         }
      } else {
         // A missing number clears the title set above and hides the subtitle.
         titleView.setText("");
         subtitleView.setVisibility(View.GONE);
      }

      int defaultIndex = CallBlockHelper.DEFAULT_INDEX;
      usageHolder.subtitleBisView.setText(CallBlockHelper.formatRelativeTime(item != null ? item.date : null));
      String rightText;
      if(item != null) {
         rightText = item.cost;
      } else {
         rightText = null;
      }

      usageHolder.subtitleRightView.setText(rightText);
      if(item != null) {
         rightText = item.quantity;
      } else {
         rightText = null;
      }

      usageHolder.titleRightView.setText(rightText);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_usage, parent, false);
      Intrinsics.checkNotNull(view);
      UsageViewHolder usageHolder = new UsageViewHolder(view);
      // Ordinal 0 shows the quantity column and ordinal 1 hides it; any other ordinal keeps the
      // layout's default visibility. This is done here rather than in onBindViewHolder because
      // mode is fixed for the adapter's life.
      switch(this.mode.ordinal()) {
      case 0:
         usageHolder.titleRightView.setVisibility(View.VISIBLE);
         break;
      case 1:
         usageHolder.titleRightView.setVisibility(View.GONE);
         break;
      }

      return usageHolder;
   }
}
