/*
 * Long-press handler for a voicemail row. It opens a two-item action dialog, delete then share,
 * and passes the chosen item to a MessageClickListener bound to the adapter, the message id and
 * the holder.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.fentario.ilias.R;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceMailLongClick implements View.OnLongClickListener {
    public final VoicemailViewHolder holder;
    public final String msgId;
    public final VoiceMailMessageAdapter fragment;

    public VoiceMailLongClick(VoiceMailMessageAdapter voiceMailMessageRecyclerAdapter, String str, VoicemailViewHolder itemHolder) {
        this.fragment = voiceMailMessageRecyclerAdapter;
        this.msgId = str;
        this.holder = itemHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        VoiceMailMessageAdapter voiceMailMessageAdapter = this.fragment;
        Intrinsics.checkNotNullParameter(voiceMailMessageAdapter, "this$0");
        String msgId = this.msgId;
        // msgId must be non-null; a null id throws here before any dialog appears.
        Intrinsics.checkNotNullParameter(msgId, "$msgId");
        VoicemailViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Context context = voiceMailMessageAdapter.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Items are added in this order, so the listener receives index 0 for delete and 1 for
        // share.
        ArrayAdapter adapter0 = new ArrayAdapter(context, android.R.layout.simple_list_item_1);
        adapter0.add(context.getString(R.string.dialog_action_delete));
        adapter0.add(context.getString(R.string.dialog_action_share));
        builder.setAdapter(adapter0, new MessageClickListener(voiceMailMessageAdapter, msgId, holder));
        builder.create().show();
        // Returning true consumes the long press, so no normal click is also delivered for it.
        return true;
    }
}
