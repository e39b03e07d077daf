/*
 * Holds a voicemail row's adapter, its adapter position and its view holder together as one
 * immutable value.
 */
package app.tasks;

public final class PlaybackTarget {
   public final VoicemailViewHolder holder;
   public final int position;
   public final VoiceMailMessageAdapter owner;

   public PlaybackTarget(VoiceMailMessageAdapter owner, int position, VoicemailViewHolder holder) {
      this.owner = owner;
      this.position = position;
      this.holder = holder;
   }
}
