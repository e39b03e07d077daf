/*
 * Returns a voicemail row to its idle look with an animated transition. The progress bar is hidden
 * and zeroed, the stop button is hidden and the secondary subtitle is shown again, undoing
 * HolderProgressSetupJob.
 */
package app.tasks

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

class HolderResetJob(private val viewHolder: VoicemailViewHolder) {
    fun run() {
        TransitionManager.beginDelayedTransition(viewHolder.itemView as ViewGroup, null)
        viewHolder.progressBar.visibility = View.GONE
        viewHolder.progressBar.progress = 0
        viewHolder.stopButton.visibility = View.GONE
        viewHolder.subtitleBisView.visibility = View.VISIBLE
    }
}
