package app.splash

import android.widget.Toast
import app.billing.LoginErrorKind
import app.billing.LoginResult
import com.fentario.ilias.R
import com.fentario.ilias.fragments.others.SplashFragment

internal suspend fun runSplashLoginError(result: LoginResult, fragment: SplashFragment) {
    // Known causes get specific messages; any other cause gets the generic one.
    when (result.errorCause) {
        LoginErrorKind.NO_SAVED_CREDENTIALS -> {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.message_error_cannot_login_no_password),
                Toast.LENGTH_SHORT
            ).show()
        }
        LoginErrorKind.NONEXISTENT_ACCOUNT -> {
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

    // Loading is cleared after the toast, whatever the cause.
    fragment.setLoading(false)

    // Null opens the screen with no user id, unlike the missing-credential path.
    fragment.openScreen(null)
}
