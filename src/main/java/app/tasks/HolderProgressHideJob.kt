/*
 * Hides a voicemail row's progress bar and turns off its indeterminate mode, inside a delayed
 * transition so the change animates.
 */
package app.tasks

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

class HolderProgressHideJob(private val viewHolder: VoicemailViewHolder) {
    fun run() {
        TransitionManager.beginDelayedTransition(viewHolder.itemView as ViewGroup, null)
        viewHolder.progressBar.isIndeterminate = false
        viewHolder.progressBar.visibility = View.GONE
    }
}
