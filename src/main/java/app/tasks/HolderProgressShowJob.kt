/*
 * Switches a voicemail row's progress bar to indeterminate mode and shows it. The bar is hidden
 * first, and all of these steps run within one delayed transition.
 */
package app.tasks

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

class HolderProgressShowJob(private val viewHolder: VoicemailViewHolder) {
    fun run() {
        TransitionManager.beginDelayedTransition(viewHolder.itemView as ViewGroup, null)
        viewHolder.progressBar.visibility = View.GONE
        viewHolder.progressBar.isIndeterminate = true
        viewHolder.progressBar.visibility = View.VISIBLE
    }
}
