package com.fentario.ilias.fragments.others

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.fentario.ilias.R
import app.prefs.AppPrefs
import app.splash.ShowProgressContinuation
import app.tasks.HomeSupport
import com.fentario.ilias.BuildConfig
import com.google.android.material.elevation.SurfaceColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.PrefKey.FIRST_INSTALLED_DATE
import app.prefs.PrefKey.FIRST_INSTALLED_VERSION_CODE
import app.prefs.PrefKey.FIRST_INSTALLED_VERSION_NAME
import app.prefs.PrefKey.IS_FIRST_TIME_LAUNCH
import app.prefs.PrefKey.IS_PRIVACY_POLICY_ACCEPTED
import app.prefs.PrefKey.MATERIAL_YOU
import app.prefs.PrefKey.NUMBER_OF_APP_STARTS
import splash.SplashViewModel
import java.util.Date

/**
 * Splash screen: it updates the start counter and first-install data, then either navigates
 * straight to the main screen or first runs the startup task for a stored user.
 */
class SplashFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Preferences manager
     */
    lateinit var mPreferencesManager: AppPrefs

    /**
     * View model
     */
    val viewModel: SplashViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hide action bar
        (activity as AppCompatActivity).setSupportActionBar(null)

        // Set the status bar and navigation bar too
        if (isReady()) {
            val currentActivity = requireActivity() as AppCompatActivity
            val window = currentActivity.window
            window.statusBarColor = SurfaceColors.SURFACE_1.getColor(currentActivity)
            window.navigationBarColor = SurfaceColors.SURFACE_3.getColor(currentActivity)
        }

        // Inflate layout
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    /**
     * The view model outlives the fragment, so its dialog is cancelled here rather than left open
     * while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()

        // Cancel the dialog if it is shown
        viewModel.dialog.value?.cancel()
    }

    override fun onStart() {
        super.onStart()

        // If not ready return
        if (!isReady())
            // When not attached there is nothing to navigate with, so no preference is touched and
            // the start counter is not increased.
            return

        // Get shared preferences utility
        mPreferencesManager = HomeSupport.getSettingsStore(requireContext())

        // Increase number of start
        run {
            // With no stored value this reads 0, so the very first start records 1. The `!!`
            // throws if sharedPreferences is null.
            val startNo: Long =
                mPreferencesManager.prefs!!.getLong("NUMBER_OF_APP_STARTS", 0L)
            mPreferencesManager.putLong2(NUMBER_OF_APP_STARTS, startNo + 1)
        }

        // Check if this is the first time the application is launched
        if (mPreferencesManager.getBoolean(IS_FIRST_TIME_LAUNCH, true)) {
            // Set new not first time
            mPreferencesManager.putBoolean2(IS_FIRST_TIME_LAUNCH, false)

            // Save installation data
            val now = Date()
            // Stored as epoch milliseconds.
            mPreferencesManager.putLong2(FIRST_INSTALLED_DATE, now.time)  // Date
            mPreferencesManager.putInt2(
                FIRST_INSTALLED_VERSION_CODE,
                BuildConfig.VERSION_CODE
            )
            mPreferencesManager.putString2(
                FIRST_INSTALLED_VERSION_NAME,
                BuildConfig.VERSION_NAME
            )

            // Then enable Material You on Google devices
            if (Build.BRAND == "google") {
                // This runs only on the first launch, so a later change to MATERIAL_YOU by the
                // user is never overwritten here.
                mPreferencesManager.putBoolean2(MATERIAL_YOU, true)
            }
        }

        // Check if the user accepted the privacy policy
        if (!mPreferencesManager.getBoolean(IS_PRIVACY_POLICY_ACCEPTED, false)) {
            // Without an accepted policy the screen is left with no deep link, and neither the
            // services fetch nor the startup task is run.
            openScreen(null)
            return
        }

        // Open intent only when fragment is active
        if (isReady()) {
            if (isReady()) {
                // Fetch ILIAS services
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.fetchILIASServices()
                }

                // Start dialog sequence
                if (BuildConfig.DEBUG) Log.d(
                    "SplashFragment",
                    "noAutoLoginAvailable: called, authCurrentLoggedUserId=${mPreferencesManager.getUserId()}"
                )
                // An empty or whitespace-only id counts as no logged user.
                if (mPreferencesManager.getUserId().isBlank()) {
                    // No logged user id stored, open the next screen
                    openScreen(null)
                } else {
                    // A logged user id is stored, run the startup task
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Runs on the IO dispatcher. onStartupTaskCompleted switches back to Main
                        // before navigating, since navigation must happen on the main thread.
                        viewModel.runStartupTask(this@SplashFragment, false)
                    }
                }
            }
        }
    }

    /**
     * Handle the result of the startup task on the main thread
     */
    suspend fun onStartupTaskCompleted(success: Boolean) {
        withContext(Dispatchers.Main) {
            // On failure nothing navigates from here, so the splash screen stays shown.
            if (success) openScreen(null)
        }
    }

    /**
     * Show or hide the progress bar
     */
    @Suppress("UNCHECKED_CAST")
    fun setLoading(loading: Boolean) {
        viewModel.viewModelScope.launch(
            Dispatchers.Main,
            block = ShowProgressContinuation(this, loading, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Check if all is ready for the (async) action
     */
    private fun isReady(): Boolean {
        // Both checks are needed before calling requireContext or requireActivity, which throw
        // when the fragment is detached.
        return isAdded && context != null
    }

    /**
     * Open the main screen
     *
     * @param deepLinkToDirect Optional deep link to direct after navigating to [MainFragment]
     */
    fun openScreen(deepLinkToDirect: String?) {
        if (context == null || !isAdded) return

        // Navigation is posted as a coroutine and runs after the attach check, so requireActivity
        // throws if the fragment is detached by then.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            Navigation.findNavController(requireActivity(), R.id.fragmentContainer)
                .navigate(
                    SplashFragmentDirections.actionSplashFragmentToMainFragment()
                        .setDeepLinkToDirect(deepLinkToDirect)
                )
        }
    }
}
