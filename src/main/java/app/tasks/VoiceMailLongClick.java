package app.tasks;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.fentario.ilias.R;

import dialogs.ListDialogBuilder;
import recycler.ItemHolder;

/**
 * Long press offers Delete and Share for one message.
 */
public final class VoiceMailLongClick implements View.OnLongClickListener {
    public final ItemHolder holder;
    public final String msgId;
    public final VoiceMailMessageAdapter fragment;

    public VoiceMailLongClick(VoiceMailMessageAdapter voiceMailMessageRecyclerAdapter, String str, ItemHolder itemHolder) {
        this.fragment = voiceMailMessageRecyclerAdapter;
        this.msgId = str;
        this.holder = itemHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        VoiceMailMessageAdapter voiceMailMessageAdapter = this.fragment;
        helpers.Checks.checkParameter("this$0", voiceMailMessageAdapter);
        String msgId = this.msgId;
        helpers.Checks.checkParameter("$msgId", msgId);
        ItemHolder holder = this.holder;
        helpers.Checks.checkParameter("$holder", holder);
        Context context = voiceMailMessageAdapter.context;
        ListDialogBuilder builder = new ListDialogBuilder(context);
        ArrayAdapter adapter0 = new ArrayAdapter(context, android.R.layout.simple_list_item_1);
        // Delete is added first and Share second; the listener gets positions in this order.
        adapter0.add(context.getString(R.string.dialog_action_delete));
        adapter0.add(context.getString(R.string.dialog_action_share));
        builder.setItems(adapter0, new MessageClickListener(voiceMailMessageAdapter, msgId, holder));
        builder.create().show();
        // Returning true consumes the long press, so no normal click follows.
        return true;
    }
}
