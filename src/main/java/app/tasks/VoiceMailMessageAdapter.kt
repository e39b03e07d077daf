/*
 * Shows voicemail entries in a RecyclerView list. Each bind fills in the sender, a formatted date
 * and the length, and wires the click, long-click and stop listeners. It then launches IO
 * coroutines that look up contact names and set the row's player state according to
 * selectedPosition. The mutable public fields are shared with click handlers and jobs such as
 * VoiceMailRefreshJob and VoiceMailStopJob.
 */
package app.tasks

import android.view.View
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionManager
import app.debug.DebugUtils
import app.util2.CallBlockHelper
import login.ActionClickListener
import app.cache.VoiceMailEntity
import com.fentario.ilias.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

public class VoiceMailMessageAdapter(context: Context) : ListAdapter<VoiceMailEntity, VoicemailViewHolder>(UsageDiffCallback(1)) {
    @JvmField
    val context: Context = context
    /**
     * Read once from the settings store when the adapter is created.
     */
    val accountId: String = HomeSupport.getSettingsStore(context).getUserId()

    @JvmField
    var playbackThread: Thread? = null

    /**
     * Position of the selected voicemail, compared with each bound position to choose which
     * coroutine starts. Null means none is selected, and VoiceMailStopJob clears it.
     */
    @JvmField
    var selectedPosition: Int? = null

    /**
     * Read by VoiceMailRefreshJob, which passes it to HolderProgressSetupJob as the progress bar
     * maximum.
     */
    @JvmField
    var pendingPosition: Int? = null

    /**
     * Returns the same count as ListAdapter and logs it when debug logging is on.
     */
    override fun getItemCount(): Int {
        var result = super.getItemCount()
        if (DebugUtils.debugLogging) {
            Log.d("VoiceMailFragment", "VoiceMailMessageRecyclerAdapter.getItemCount: count=" + result)
        }

        return result
    }

    override fun onBindViewHolder(viewHolder: VoicemailViewHolder, position: Int) {
        if (DebugUtils.debugLogging) {
            Log.d("VoiceMailFragment", "VoiceMailMessageRecyclerAdapter.onBindViewHolder: adapterPosition=" + viewHolder.getBindingAdapterPosition())
        }
        // A negative binding position means the holder is not attached to an adapter item, so
        // binding stops here.
        if (viewHolder.getBindingAdapterPosition() < 0) return
        var i = viewHolder.getBindingAdapterPosition()
        val voiceMailEntityItem: VoiceMailEntity? = getItem(i)
        if (DebugUtils.debugLogging) {
            Log.d("VoiceMailFragment", "VoiceMailMessageRecyclerAdapter.getItem: item=" + voiceMailEntityItem)
        }
        if (voiceMailEntityItem != null) {
            val view = viewHolder.itemView
            TransitionManager.beginDelayedTransition(view as ViewGroup, null)
            var detailsContainer = viewHolder.titleRightView

            val contactNumber: String? = voiceMailEntityItem.sender
            if (contactNumber != null) {
                viewHolder.titleView.setText(contactNumber)
                val context: Context = view.getContext()
                // With contacts enabled, the number is shown first while
                // ContactNameLookupCoroutine resolves a name off the main thread. Otherwise the
                // right-hand details view is hidden.
                if (HomeSupport.getSettingsStore(context).getShowContacts()) {
                    MainScope().launch(Dispatchers.IO) {
                        (ContactNameLookupCoroutine(viewHolder, contactNumber, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                } else {
                    viewHolder.titleView.setText(contactNumber)
                    detailsContainer.setVisibility(View.GONE)
                }
            } else {
                // With no sender, the title is cleared and the details view is hidden.
                viewHolder.titleView.setText("")
                detailsContainer.setVisibility(View.GONE)
            }
            val receiptDate: Long = voiceMailEntityItem.date
            viewHolder.subtitleView.setText(CallBlockHelper.formatDate("dd/MM/yyyy HH:mm", receiptDate))

            viewHolder.subtitleBisView.setText(voiceMailEntityItem.length)

            // Both listeners capture this bind's entity, along with either its position or its
            // message id.
            view.setOnClickListener(VoiceMailItemClick(position, voiceMailEntityItem, this@VoiceMailMessageAdapter, viewHolder))

            view.setOnLongClickListener(VoiceMailLongClick(this@VoiceMailMessageAdapter, voiceMailEntityItem.msgId, viewHolder))

            viewHolder.stopButton.setOnClickListener(ActionClickListener(viewHolder, 1, this@VoiceMailMessageAdapter))
            val selectedPosition: Int? = this.selectedPosition
            // Only the row matching selectedPosition gets StartProgressThreadCoroutine, and every
            // other row gets PlayerStepCoroutine, as do all rows when nothing is selected. For
            // example, with selectedPosition 2, binding position 2 starts the progress thread and
            // position 3 runs the player step.
            if (selectedPosition == null || selectedPosition != position) {
                MainScope().launch(Dispatchers.IO) {
                    PlayerStepCoroutine(viewHolder)()
                }
            } else {
                MainScope().launch(Dispatchers.IO) {
                    StartProgressThreadCoroutine(viewHolder, this@VoiceMailMessageAdapter)()
                }
            }
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoicemailViewHolder {
        if (DebugUtils.debugLogging) {
            Log.d("VoiceMailFragment", "VoiceMailMessageRecyclerAdapter.onCreateViewHolder")
        }
        return VoicemailViewHolder(this@VoiceMailMessageAdapter, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_voicemail_message, parent, false))
    }

    override fun onViewRecycled(viewHolder: VoicemailViewHolder) {
        // Each holder that RecyclerView recycles launches PlayerStepReversedCoroutine on the IO
        // dispatcher, and the launch does not wait for it.
        MainScope().launch(Dispatchers.IO) {
            PlayerStepReversedCoroutine(viewHolder)()
        }
    }
}
