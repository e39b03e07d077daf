package app.tasks;

import android.content.DialogInterface;

/**
 * Dialog click handler that starts ShareVoiceMailCoroutine for one voicemail message.
 */
public final class MessageClickListener implements DialogInterface.OnClickListener {
   public final h1.v1_2 holder;
   public final String msgId;
   public final VoiceMailMessageAdapter owner;

   public MessageClickListener(VoiceMailMessageAdapter owner, String msgId, h1.v1_2 holder) {
      this.owner = owner;
      this.msgId = msgId;
      this.holder = holder;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      VoiceMailMessageAdapter owner = this.owner;
      i6.b_2.k("this$0", owner);
      String msgId = this.msgId;
      i6.b_2.k("$msgId", msgId);
      h1.v1_2 holder = this.holder;
      i6.b_2.k("$holder", holder);
      // which, the index of the clicked dialog entry, is forwarded unchanged along with the
      // message id and holder.
      q6.a_2.l(i6.b_2.a(), l9.c0_2.b, new ShareVoiceMailCoroutine(which, owner, msgId, holder, null), 2);
   }
}
