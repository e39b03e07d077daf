/*
 * Runs the splash screen's automatic login. The saved user is signed in on the IO dispatcher. The
 * result then goes to runSplashLoginError, to openScreen when no stored credential is found, or
 * home through GoHomeContinuation. UI follow-ups run on the fragment view model's scope on the
 * main dispatcher.
 */
package app.splash

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.billing.loginWithSaved
import app.tasks.MultiFactory2
import app.util.WidgetUtils
import com.fentario.ilias.fragments.others.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Tries a login with the saved credentials, then routes to home. */
internal suspend fun runSplashAutoLogin(fragment: SplashFragment) {
    try {
        val repository = MultiFactory2.getCacheInstance(fragment.requireContext())
        val context = fragment.requireContext()
        val userId = fragment.mPreferencesManager.userId
        // withContext suspends here until the login finishes, so data2 is complete before any
        // branch below reads it.
        val data2 = withContext(Dispatchers.IO) {
            repository.loginWithSaved(
                userId, context
            )
        }

        if (!data2.ok) {
            fragment.viewModel.viewModelScope.launch(Dispatchers.Main) {
                runSplashLoginError(data2, fragment)
            }
            return
        }

        if (WidgetUtils.loadCredential(fragment.requireContext(), fragment.mPreferencesManager.userId) == null) {
            Log.e("SplashFragment", "noAutoLoginAvailable: retrieved credential is null")
            fragment.openScreen(fragment.mPreferencesManager.userId)
            return
        }

        fragment.setLoading(false)
        // Skips navigation if the fragment was detached while the login ran.
        if (fragment.context != null && fragment.isAdded) {
            fragment.viewModel.viewModelScope.launch(Dispatchers.Main) {
                (GoHomeContinuation(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    } catch (ex: IllegalStateException) {
        // requireContext throws this when the fragment is not attached, so the whole attempt is
        // dropped with only a log entry.
        Log.e("SplashFragment", "noAutoLoginAvailable: illegal state error: $ex")
    }
}
