package splash

import android.app.Dialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.splash.runSplashAutoLogin
import app.splash.runSplashStart
import com.fentario.ilias.fragments.others.SplashFragment

/** The splash start job: the saved-account start, which routes on to home or login. */
class SplashViewModel : ViewModel() {
    /** The dialog the splash shows, cancelled when the fragment stops. */
    val dialog = MutableLiveData<Dialog?>()

    /** The line's services are fetched by their screen once logged in: nothing is needed before the start. */
    suspend fun fetchILIASServices() {
    }

    /** Shows the loading state, then logs in with the saved credential and routes on. */
    suspend fun runStartupTask(fragment: SplashFragment, retry: Boolean) {
        runSplashStart(fragment)
        runSplashAutoLogin(fragment)
    }
}
