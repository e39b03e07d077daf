/*
 * Reports a failed splash login with a toast chosen by the error cause, then clears the loading
 * state and opens the screen with no user id.
 */
package app.splash

import android.widget.Toast
import app.billing.Element
import app.billing.LoginResult
import com.fentario.ilias.R
import com.fentario.ilias.fragments.others.SplashFragment

internal suspend fun runSplashLoginError(result: LoginResult, fragment: SplashFragment) {
    // Missing password and non-existent account get their own messages; any other cause falls
    // through to the generic message.
    when (result.errorCause) {
        Element.NO_PASSWORD -> {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.message_error_cannot_login_no_password),
                Toast.LENGTH_SHORT
            ).show()
        }
        Element.NON_EXISTENT_ACCOUNT -> {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.message_error_cannot_login_nonexistent_account),
                Toast.LENGTH_SHORT
            ).show()
        }
        else -> {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.message_error_cannot_login),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fragment.setLoading(false)

    // A null id is passed here, unlike the credential-missing path of the auto-login, which passes
    // the saved user id.
    fragment.openScreen(null)
}
