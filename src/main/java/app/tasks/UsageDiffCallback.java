/*
 * Item callback for ListAdapter diffing whose viewType picks the comparison: 1 treats items as
 * voicemail entities, and any other value relies on equals. For example, two voicemails with the
 * same msgId but a different isNew count as the same row with changed contents, so the row is
 * rebound rather than removed and re-added.
 */
package app.tasks;

import androidx.recyclerview.widget.DiffUtil;

import app.cache.VoiceMailEntity;

import java.util.Objects;

public final class UsageDiffCallback<T> extends DiffUtil.ItemCallback<T> {
   /**
    * Set to 1 for VoiceMailEntity lists, while UsageAdapter passes 0. The casts are unchecked, so
    * viewType 1 with other item types throws ClassCastException.
    */
   public final int viewType;

   public UsageDiffCallback(int viewType) {
      super();
      this.viewType = viewType;
   }

   /** Kind 1 (voicemail): the same message id. Other kinds: equal items. */
   @Override
   public final boolean areItemsTheSame(T oldItem, T newItem) {
      switch (viewType) {
         case 1:
            return ((VoiceMailEntity) oldItem).msgId.equals(((VoiceMailEntity) newItem).msgId);
         default:
            return oldItem.equals(newItem);
      }
   }

   /** Kind 1: the same sender, date, length and new flag. Other kinds: equal items. */
   @Override
   public final boolean areContentsTheSame(T oldItem, T newItem) {
      switch (viewType) {
         case 1:
            VoiceMailEntity oldMessage = (VoiceMailEntity) oldItem;
            VoiceMailEntity newMessage = (VoiceMailEntity) newItem;
            return Objects.equals(oldMessage.sender, newMessage.sender) && Objects.equals(oldMessage.date, newMessage.date)
                  && Objects.equals(oldMessage.length, newMessage.length) && Objects.equals(oldMessage.isNew, newMessage.isNew);
         default:
            return oldItem.equals(newItem);
      }
   }
}
