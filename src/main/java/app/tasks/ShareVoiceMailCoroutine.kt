/*
 * Handles actions on a voice-mail message from the adapter: mode 0 deletes it, mode 1 downloads it
 * and offers it through a share chooser, and any other mode does nothing. Repository calls run on
 * the IO dispatcher, while UI work is launched on new main scopes.
 */
package app.tasks

import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.billing.deleteVoiceMailMessage
import app.billing.downloadVoiceMailMessage
import com.fentario.ilias.BuildConfig
import kotlinx.coroutines.CoroutineScope
import com.fentario.ilias.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs the voice-mail action selected by [mode] on [fileName]. */
internal suspend fun VoiceMailMessageAdapter.shareVoiceMail(mode: Int, fileName: String, progressState: VoicemailViewHolder) {
    when (mode) {
        0 -> run {
            // Delete
            val repository = MultiFactory2.getCacheInstance(this.context)
            val context = this.context
            val accountId = this.accountId
            val data2 = withContext(Dispatchers.IO) {
                repository.deleteVoiceMailMessage(context, accountId, fileName)
            }

            if (!data2.success) {
                // A new MainScope is not a child of this coroutine, so the error dialog still
                // appears even if the caller is cancelled.
                MainScope().launch(Dispatchers.Main, block = ServerErrorDialogCoroutine(this@shareVoiceMail, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        1 -> run {
            // Share
            MainScope().launch(Dispatchers.Main) {
                // DataRefreshTask is launched before the download starts and DataSyncTask after it
                // ends, both on progressState; the second runs whether or not the download
                // succeeded.
                DataRefreshTask(progressState)
            }

            val repository = MultiFactory2.getCacheInstance(this.context)
            val context = this.context
            val accountId = this.accountId
            val data2 = withContext(Dispatchers.IO) {
                repository.downloadVoiceMailMessage(context, accountId, fileName, null)
            }

            MainScope().launch(Dispatchers.Main) {
                DataSyncTask(progressState)
            }

            if (BuildConfig.DEBUG) Log.d("VoiceMailFragment", "share: file path is ${data2.data}")

            // Nothing is shared, and no message is shown, unless the download succeeded and
            // returned a path.
            if (data2.success && data2.data != null) {
                val filePath = data2.data as String

                val intentShareFile = Intent().apply {
                    val outputFile = File(filePath)
                    // The authority must match a FileProvider declared in the manifest, and the
                    // file must lie under its configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    val outputFileUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", outputFile)
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, outputFileUri)
                    type = "audio/wave"
                }

                ContextCompat.startActivity(context, Intent.createChooser(intentShareFile, context.getString(R.string.dialog_action_share)), null)
            }

        }
    }
}
