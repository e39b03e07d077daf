/*
 * Puts a voicemail row into playback mode with an animated transition. The progress bar becomes
 * determinate, its progress is reset to 0 and its max comes from the argument, with null becoming
 * 0. The stop button is shown and the secondary subtitle is hidden.
 */
package app.tasks

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

class HolderProgressSetupJob(
    private val viewHolder: VoicemailViewHolder,
    private val max: Int?
) {
    fun run() {
        TransitionManager.beginDelayedTransition(viewHolder.itemView as ViewGroup, null)
        viewHolder.progressBar.isIndeterminate = false
        viewHolder.progressBar.max = max ?: 0
        viewHolder.progressBar.visibility = View.VISIBLE
        viewHolder.progressBar.progress = 0
        viewHolder.stopButton.visibility = View.VISIBLE
        viewHolder.subtitleBisView.visibility = View.GONE
    }
}
