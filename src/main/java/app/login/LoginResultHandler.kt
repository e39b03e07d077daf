/*
 * Runs a credential login off the main thread and reacts to the result. On success it launches the
 * OK toast. On failure it logs the error, writes the message to a dump file and attaches it, then
 * opens an email chooser that shares the file through a FileProvider URI, and launches the thanks
 * toast. Both paths then post LoginRunnable to the fragment's handler.
 */
package app.login

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.billing.PrirevexRepository
import app.util.ActionBar
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.R
import com.fentario.ilias.fragments.LoginFragment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginResultHandler(
    private val repository: PrirevexRepository,
    private val fragment: LoginFragment,
    private val clearSession: Boolean
) {
    suspend operator fun invoke() {
        val context = fragment.requireContext()
        val username = fragment.binding!!.fragmentLoginUsername.text.toString()
        val password = fragment.binding!!.fragmentLoginPassword.text.toString()
        // The username and password are read from the binding on the caller's thread first,
        // because only the repository call is moved to Dispatchers.IO.
        val result = withContext(Dispatchers.IO) {
            repository.loginWithCredentialsTask(context, username, password)
        }

        // Debug mode and the debug buttons are reset after the login returns, whatever the
        // outcome.
        if (clearSession) {
            BuildConfig.debugMode = false
            fragment.setDebugButtonsVisible(false)
        }

        if (result.success) {
            fragment.viewModel.viewModelScope.launch(Dispatchers.Main,
                block = LoginOkToastCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
        } else {
            Log.e("LoginFragment", "login: cannot login, cause: ${result.errorType}")

            // We need to dump it to a file, so the user can share it easily
            var errorMessage = ""
            // A null message leaves errorMessage empty, so the dump then holds only its start and
            // end markers.
            if (result.message != null)
                errorMessage = result.message

            // Create the file
            val loginDumpFile = File(context.filesDir.path + "/loginDump.txt")
            // Deleting first means the append-mode stream below starts from an empty file, so the
            // file holds just this attempt's dump instead of growing across failures.
            if (loginDumpFile.exists())
                loginDumpFile.delete()
            FileOutputStream(loginDumpFile, true).use { outputStream ->
                outputStream.write("\n---- LOGIN DUMP START ----\n".toByteArray())
                outputStream.write(errorMessage.toByteArray())
                outputStream.write("\n---- LOGIN DUMP END ----\n".toByteArray())
            }

            ActionBar.attachDumpFile(
                fragment.requireContext(),
                loginDumpFile
            )

            // Fetch scoped uri
            val fileUri: Uri = FileProvider.getUriForFile(
                fragment.requireContext(),
                "com.example.ilias.fileprovider",
                loginDumpFile
            )

            // Compose the email
            val emailIntent = Intent(
                Intent.ACTION_SEND
            ).apply {
                type = "plain/text"
                putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("issues@app.example")
                )
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    fragment.getString(R.string.email_contribute_login_subject)
                )
                putExtra(Intent.EXTRA_STREAM, fileUri)
                putExtra(
                    Intent.EXTRA_TEXT,
                    fragment.getString(R.string.email_contribute_login_message)
                )
            }
            // The dump reaches the chosen app as the content URI in EXTRA_STREAM, not as a raw
            // file path.
            fragment.startActivity(Intent.createChooser(emailIntent, "Sending email..."))

            fragment.viewModel.viewModelScope.launch(Dispatchers.Main,
                block = LoginThanksToastCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
        }
        fragment.handler.post(LoginRunnable(fragment, 2))
    }
}
