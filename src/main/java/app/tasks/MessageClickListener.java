/*
 * Handles a click in a voicemail dialog by sharing one message. The clicked index, message id and
 * view holder are passed to shareVoiceMail, which runs on the IO dispatcher in a fresh MainScope,
 * so the share outlives the dialog.
 */
package app.tasks;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MessageClickListener implements DialogInterface.OnClickListener {
   public final VoicemailViewHolder holder;
   public final String msgId;
   public final VoiceMailMessageAdapter owner;

   public MessageClickListener(VoiceMailMessageAdapter owner, String msgId, VoicemailViewHolder holder) {
      this.owner = owner;
      this.msgId = msgId;
      this.holder = holder;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      VoiceMailMessageAdapter owner = this.owner;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      String msgId = this.msgId;
      Intrinsics.checkNotNullParameter(msgId, "$msgId");
      VoicemailViewHolder holder = this.holder;
      Intrinsics.checkNotNullParameter(holder, "$holder");
      // The which value passes through unchanged: it is the chosen item index for list items, or a
      // negative DialogInterface button constant for dialog buttons.
      BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> ShareVoiceMailCoroutineKt.shareVoiceMail(owner, which, msgId, holder, (Continuation) c));
   }
}
