package app.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactLookup;

/**
 * A usage row's contact lookup (UsageAdapter runs it on its own thread when the contacts-names
 * setting is on): for a number in the contacts, the contact's name becomes the row title and the
 * number its subtitle, posted on the adapter's main-thread handler.
 */
public final class UsageContactLookup implements Runnable {
    public final RecyclerView.ViewHolder holder;
    public final String number;
    public final UsageAdapter adapter;
    private final int position;

    public UsageContactLookup(RecyclerView.ViewHolder holder, String number, UsageAdapter adapter) {
        this.holder = holder;
        this.number = number;
        this.adapter = adapter;
        this.position = holder.getAdapterPosition();
    }

    @Override
    public final void run() {
        String name = ContactLookup.getContactName(holder.itemView.getContext(), number);
        if (name == null) {
            return;
        }
        UsageViewHolder usageHolder = (UsageViewHolder) holder;
        adapter.mainHandler.post(() -> {
            if (position == RecyclerView.NO_POSITION || usageHolder.getAdapterPosition() != position) {
                return;
            }
            usageHolder.titleView.setText(name);
            usageHolder.subtitleView.setText(number);
            usageHolder.subtitleView.setVisibility(View.VISIBLE);
        });
    }
}
