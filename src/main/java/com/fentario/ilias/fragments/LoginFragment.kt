/*
 * Drives the login screen: the view model holds the state (loading, auto-login availability, typed
 * credentials, login result, failed-login count and the network callback), and this fragment binds
 * it to the inflated layout. Each onStart attaches text watchers, click listeners, LiveData
 * observers and a cellular network callback, and may show the privacy-policy dialog; onStop
 * detaches the watchers, observers and callback. Every observer routes through updateButtonStates,
 * which recomputes which controls are enabled. An auto-login result comes back through loginResult
 * and is handled once by onAutologinResult, which clears it.
 */
package com.fentario.ilias.fragments

import analytics.LoginMethod
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.billing.ApiResult
import app.tasks.HomeSupport
import com.google.android.material.elevation.SurfaceColors
import com.google.firebase.analytics.FirebaseAnalytics
import com.fentario.ilias.R
import com.fentario.ilias.databinding.FragmentLoginBinding
import gms.client.DialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.AutoLoginCoroutine
import app.login.ConfirmDialogListener
import app.login.DialogDismissListener
import app.login.LoginClickListener
import app.login.LoginDialogClickListener
import app.login.LoginErrorDialogLambda
import app.login.LoginFieldWatcher
import app.login.LoginRunnable
import app.login.NetworkStateCallback
import app.login.ResetLoginStateCoroutine
import model.GeneralInfo
import app.prefs.PrefKey
import util.Utils
import viewmodel.LoginViewModel

class LoginFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so each binding!! below assumes the
     * view currently exists.
     */
    var binding: FragmentLoginBinding? = null
    val viewModel by viewModels<LoginViewModel>()
    /**
     * Main-thread handler, used to move work from the IO coroutine back onto the UI thread and to
     * post the runnable after a successful login.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onStop can remove the exact instances added in onStart; new ones are made on every
     * start, so watchers never stack up.
     */
    private var usernameWatcher: LoginFieldWatcher? = null
    private var passwordWatcher: LoginFieldWatcher? = null

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Reports a failed login to analytics
         */
        fun reportLoginFailed(fragment: LoginFragment, info: GeneralInfo?, isAutoLogin: Boolean) {
            // Nothing is logged when info is null or not synced, so a failure without synced data
            // never reaches analytics.
            if (info != null && info.synced) {
                val context = fragment.requireContext()
                val method = if (isAutoLogin) LoginMethod.auto else LoginMethod.credentials
                val analytics = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                bundle.putString("method", method.name)
                analytics.logEvent("login_failed_but_regex", bundle)
            }
        }

        /**
         * Stores the logged user id after a successful login
         */
        fun loginSuccess(fragment: LoginFragment, info: GeneralInfo?) {
            // Skipped while detached, because requireContext would throw then.
            if (fragment.isFragmentReady()) {
                if (info == null) {
                    Log.e("LoginFragment", "loginSuccess: GeneralInfo info is null, cannot add login to roster")
                } else {
                    val store = HomeSupport.getSettingsStore(fragment.requireContext())
                    store.putString2(PrefKey.AUTH_LOGGED_USERID, info.userId)
                }
            }
        }

        @JvmStatic
        fun updateButtonStates(fragment: LoginFragment) {
            // A LiveData with no value yet makes the !! throw, and the catch maps that to false,
            // so an unset flag leaves its controls disabled.
            val autologinAvailable = try {
                fragment.viewModel.autologinAvailable.value!!
            } catch (e: NullPointerException) {
                false // Button cannot be enabled
            }
            val loading = try {
                fragment.viewModel.loading.value!!
            } catch (e: NullPointerException) {
                false
            }
            // The login button needs both fields non-empty and no login running; e.g. loading
            // false, username "a", password "" gives false.
            val loginButtonEnabled = !loading && fragment.viewModel.username.value.orEmpty().isNotEmpty() && fragment.viewModel.password.value.orEmpty().isNotEmpty()
            with (fragment.binding!!) {
                fragmentLoginAutologinButton.isEnabled = autologinAvailable && !loading
                fragmentLoginLoginButton.isEnabled = loginButtonEnabled
                fragmentLoginUsername.isEnabled = !loading
                fragmentLoginPassword.isEnabled = !loading
                // The fields and both buttons are disabled while loading, and the progress bar is
                // shown in their place.
                fragmentLoginProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val compatActivity = (requireActivity() as AppCompatActivity)
        // Clears any toolbar the activity set as its support action bar.
        compatActivity.setSupportActionBar(null)
        if (isFragmentReady()) {
            compatActivity.window.statusBarColor = SurfaceColors.SURFACE_1.getColor(compatActivity)
            compatActivity.window.navigationBarColor = SurfaceColors.SURFACE_1.getColor(compatActivity)
        }
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Hidden until onStart finds more than one saved credential.
        binding!!.fragmentLoginChooseAccountButton.visibility = View.GONE
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released; observers bound to
        // viewLifecycleOwner stop before this point.
        binding = null
    }

    override fun onStop() {
        super.onStop()

        viewModel.loading.removeObservers(viewLifecycleOwner)
        viewModel.autologinAvailable.removeObservers(viewLifecycleOwner)
        viewModel.loginResult.removeObservers(viewLifecycleOwner)
        viewModel.failedLoginCount.removeObservers(viewLifecycleOwner)
        usernameWatcher?.let { binding?.fragmentLoginUsername?.removeTextChangedListener(it) }
        passwordWatcher?.let { binding?.fragmentLoginPassword?.removeTextChangedListener(it) }
        usernameWatcher = null
        passwordWatcher = null
        // Unregisters the callback registered in onStart; with no callback stored there is nothing
        // to unregister.
        val connMgr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (viewModel.networkCallback.value != null)
            connMgr.unregisterNetworkCallback(viewModel.networkCallback.value!!)
    }

    override fun onStart() {
        super.onStart()

        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext().applicationContext)

        // The watchers go on before the preset user id is filled in below, so that setText also
        // reaches the username watcher.
        usernameWatcher = LoginFieldWatcher(this, 0).also { binding!!.fragmentLoginUsername.addTextChangedListener(it) }
        passwordWatcher = LoginFieldWatcher(this, 1).also { binding!!.fragmentLoginPassword.addTextChangedListener(it) }

        binding!!.fragmentLoginLoginButton.setOnClickListener(LoginClickListener(this, 0))
        binding!!.fragmentLoginAutologinButton.setOnClickListener(LoginClickListener(this, 1))
        binding!!.fragmentLoginLoginDebugButton.setOnClickListener(LoginClickListener(this, 2))
        binding!!.fragmentLoginChooseAccountButton.setOnClickListener(LoginClickListener(this, 3))
        binding!!.fragmentLoginInfoButton.setOnClickListener(LoginClickListener(this, 4))

        setDebugButtonsVisible(prefs.getBoolean("settings_developer_debug_login", false))

        // Determine if can autologin
        if (isFragmentReady()) {
            // Set before the observers attach, so their first delivery already sees the current
            // availability.
            viewModel.autologinAvailable.value = Utils.shouldAutologin(requireContext())
        }

        viewModel.let {
            it.loading.observe(viewLifecycleOwner, Observer { updateButtonStates(this) })
            it.autologinAvailable.observe(viewLifecycleOwner, Observer { updateButtonStates(this) })
            // loginResult has two observers: this one refreshes the buttons on every change,
            // including the null that onAutologinResult writes back.
            it.loginResult.observe(viewLifecycleOwner, Observer { updateButtonStates(this) })
            // Null is skipped, so clearing the result does not start a second round of handling.
            it.loginResult.observe(viewLifecycleOwner, Observer { result -> if (result != null) onAutologinResult(result) })
            it.failedLoginCount.observe(viewLifecycleOwner, Observer { count -> LoginErrorDialogLambda(this, 0).invoke(count) })
            // An optional preset_userid argument pre-fills the username field; a blank or missing
            // one leaves it untouched.
            if (!arguments?.getString("preset_userid").isNullOrBlank()) {
                binding!!.fragmentLoginUsername.setText(arguments?.getString("preset_userid"))
            }
        }

        // Show the account chooser when more credentials are saved
        if (isFragmentReady() && HomeSupport.getBillingManager(requireContext()).isProPurchased()) {
            // Counting the stored credentials runs on the IO dispatcher; the handler posts the
            // view change back to the main thread, and readiness is checked again because the
            // fragment may have detached while the count ran.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val credentialsCount = viewModel.countSavedCredentials()
                handler.post {
                    if (credentialsCount > 1 && isFragmentReady()) {
                        binding?.fragmentLoginChooseAccountButton?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // First check if the user should accept the privacy policy
        if (isFragmentReady()) {
            val store = HomeSupport.getSettingsStore(requireContext())
            // The dialog appears on every start until the accept flag is stored, and its listeners
            // receive the settings store.
            if (!store.getBoolean(PrefKey.IS_PRIVACY_POLICY_ACCEPTED, false)) {
                // Two anchor tags, wrapping the localized term strings, are placed into the format
                // string so the message can hold links.
                val policyText = getString(
                    R.string.fragment_login_dialog_privacy_policy,
                    "<a href=\"https://legal.example/terms/\">" + getString(R.string.fragment_login_dialog_terms_term) + "</a>",
                    "<a href=\"https://legal.example/privacy/\">" + getString(R.string.fragment_login_dialog_privacy_policy_term) + "</a>"
                )
                // From API 24 the flag-taking overload is used; older versions only have the
                // single-argument form.
                val policyMessage: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(policyText, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(policyText)
                }
                DialogUtils.showSpannedDialog(
                    requireContext(),
                    getString(R.string.fragment_login_dialog_privacy_policy_title),
                    layoutInflater, policyMessage,
                    getString(R.string.dialog_action_accept), getString(R.string.dialog_action_deny),
                    ConfirmDialogListener(this, store, 0),
                    LoginDialogClickListener(this, 0)
                )
            }
        }

        // Observe network changes
        if (isFragmentReady()) {
            val connMgr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // be notified about cellular networks
            val builder = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            // The callback is stored in the view model on every start, so it refers to this
            // fragment and matches the one onStop unregisters.
            viewModel.networkCallback.value = NetworkStateCallback(this)
            connMgr.registerNetworkCallback(
                builder.build(),
                viewModel.networkCallback.value!!
            )
        }
    }

    fun showAutologinDialog() {
        if (isFragmentReady().not()) return
        DialogUtils.showDialog(requireContext(),
            getString(R.string.fragment_login_button_autologin),
            getString(R.string.fragment_login_button_autologin_message),
            getString(R.string.fragment_login_button_autologin), getString(R.string.dialog_action_dismiss),
            { _, _ -> viewModel.autologin(requireContext()) },
            DialogDismissListener(0))
    }

    /** Auto-login done (LoginViewModel.autologin): home on success, else the failure dialog. */
    private fun onAutologinResult(result: ApiResult) {
        // Cleared first so a re-attached observer, which receives the latest value, does not
        // process this result a second time.
        viewModel.loginResult.value = null
        val info = result.data as? GeneralInfo
        // On success the user id is stored before the runnable is posted to the main handler.
        if (result.success) {
            loginSuccess(this, info)
            handler.post(LoginRunnable(this, 0))
        } else {
            // The true flag records the failure under the auto-login method in analytics.
            reportLoginFailed(this, info, true)
            // The coroutine object is cast to the suspend lambda type that launch expects and run
            // on the main dispatcher.
            viewModel.viewModelScope.launch(Dispatchers.Main, block = AutoLoginCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
        // Runs after either branch, so the reset step always follows an auto-login result.
        viewModel.viewModelScope.launch(Dispatchers.Main, block = ResetLoginStateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Both checks must hold: the fragment must be added and still attached to an activity before
     * context or dialog work happens.
     */
    fun isFragmentReady() = isAdded && activity != null

    fun canShowDialog() = isFragmentReady()

    fun setDebugButtonsVisible(visible: Boolean) {
        // Exactly one of the two layouts is shown: the debug button row, or both regular button
        // rows.
        binding!!.fragmentLoginDebugButtons.visibility = (if (visible) View.VISIBLE else View.GONE)
        binding!!.fragmentLoginButtons.visibility = (if (visible) View.GONE else View.VISIBLE)
        binding!!.fragmentLoginButtons2.visibility = (if (visible) View.GONE else View.VISIBLE)
    }
}
