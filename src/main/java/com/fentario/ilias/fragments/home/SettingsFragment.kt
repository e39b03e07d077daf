/*
 * Preference screen that shows either the main settings or the developer settings inside the same
 * fragment, swapping the loaded XML through showScreen. Creation resets shared view model values,
 * copies an optional "from" argument into searchQuery and registers a back callback. onResume then
 * always loads the main screen, and onViewCreated attaches observers to the view model's LiveData.
 * Taps are routed by preference key in onPreferenceTreeClick, which opens web pages, copies the
 * purchase id, composes a support email or hands background work to task objects launched on
 * coroutines. Which main-screen options stay enabled depends on whether the billing manager
 * reports a pro purchase.
 */
package com.fentario.ilias.fragments.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.fentario.ilias.BuildConfig
import app.listeners.ScreenBackCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import contacts.ContactsChangeListener
import app.debug.DebugUtils as Diagnostics
import gms.client.DialogUtils.showSpannedDialog as showDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.login.ConfirmDialogListener
import app.login.DialogDismissListener
import listeners.SwitchChangeListener
import app.billing.Navigator.navigate as navigateTo
import app.prefs.PrefKey
import app.tasks.MainTab
import app.tasks.SettingsCallback
import app.tasks.SettingsClearLog
import app.tasks.SettingsContactsCoroutine
import app.tasks.SettingsPreferenceChangeListener
import app.tasks.SettingsSessionSync
import app.tasks.SettingsSendLog
import app.tasks.SettingsTokenSaver
import app.tasks.SettingsWidgetsCoroutine
import app.tasks.HomeSupport.getBillingManager
import app.tasks.HomeSupport.getSettingsStore
import app.viewmodel.MainViewModel
import com.fentario.ilias.R

class SettingsFragment : PreferenceFragmentCompat() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Main view model
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Registered with the activity's back dispatcher in onCreate; showScreen enables it only on
     * the developer screen and disables it on the main screen, so back presses reach it only while
     * the developer preferences are shown.
     */
    lateinit var mBackCallback: ScreenBackCallback

    /**
     * Created when the fragment is constructed, started in onCreate and stopped in onViewCreated,
     * so the measured span covers creating the fragment and its view.
     */
    val startupTrace: Trace = FirebasePerformance.getInstance().newTrace("oncreate_fragment_settings")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startupTrace.start()

        setHasOptionsMenu(true)

        // Reset the view model state
        viewModel.drawerOpenFlag.value = false
        // selectedPosition doubles as the tap counter for the version entry in
        // onPreferenceTreeClick, so each new fragment instance starts from zero taps.
        viewModel.selectedPosition.value = 0
        // Built before the argument handling so it exists by the time showScreen toggles isEnabled
        // on it from onResume.
        mBackCallback = ScreenBackCallback(this, 3)

        // Get arguments
        if (arguments != null) {
            val args = requireArguments()
            // Precondition: when a bundle is passed, "from" must hold a String, because the cast
            // throws on null or any other type; the value lands in searchQuery, which showScreen
            // observes.
            viewModel.searchQuery.value = args.get("from") as String
        }
        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(this, mBackCallback)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the main preference screen on every resume, so leaving while on the developer
        // screen brings the user back to the main one; onResume follows onViewCreated, so
        // viewLifecycleOwner is ready for the observers showScreen attaches.
        showScreen(MainTab.HOME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startupTrace.stop()

        // Observe the drawer flag
        viewModel.drawerOpenFlag.observe(viewLifecycleOwner, SettingsCallback(this, 0))

        // Observe the selected position
        viewModel.selectedPosition.observe(viewLifecycleOwner, SettingsCallback(this, 1))
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // The superclass result is ignored; the return value comes from the key-specific branch
        // below, with true marking the click as handled.
        super.onPreferenceTreeClick(preference)
        // Only the logout branch uses this id; it is read here on the main thread and captured
        // before the IO coroutine starts.
        val activeAccount = getSettingsStore(requireContext()).getUserId()

        when (preference.key) {
            "settings_info_version" -> {
                // Count the taps on the version entry, up to 10
                if (viewModel.selectedPosition.value != null && viewModel.selectedPosition.value!! >= 10) {
                    return false
                } else {
                    // Null counts as 0, so the first tap stores 1; each tap adds one until the
                    // counter reaches 10, after which it stays at 10, and the observer attached in
                    // onViewCreated receives every new value. Both paths return false.
                    viewModel.selectedPosition.value = (viewModel.selectedPosition.value ?: 0) + 1
                    return false
                }
            }

            "settings_info_flavor" -> {
                // Makes the purchase id entry visible, which lets it be tapped to copy its summary
                // in the next branch.
                findPreference<Preference>("settings_info_purchase_id")?.isVisible = true
                return true
            }

            "settings_info_purchase_id" -> {
                // The clipboard service can come back null; the copy below then uses a safe call
                // and is skipped, while the toast still shows.
                val clipboard: ClipboardManager? = ContextCompat.getSystemService(
                    requireContext(),
                    ClipboardManager::class.java
                );

                // Copies the entry's summary, which for pro users holds the stored order id, using
                // the app name as the clip label.
                val clip = ClipData.newPlainText(getString(R.string.app_name), findPreference<Preference>("settings_info_purchase_id")?.summary);
                clipboard?.setPrimaryClip(clip);
                Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show();
                return true
            }

            "settings_widgets_refresh_rate" -> {
                // Runs in viewModelScope on IO, so the task is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SettingsWidgetsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

                return true
            }

            "settings_info_developer" -> {
                // Swaps the whole hierarchy to the developer XML within this same fragment;
                // showScreen then enables the back callback.
                showScreen(MainTab.DEVELOPER)

                return true
            }

            "settings_general_logout" -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { SettingsTokenSaver(this@SettingsFragment, activeAccount) }

                return true
            }


            "settings_general_switch_account" -> {
                // This entry is disabled for non-pro users in showScreen, and disabled preferences
                // do not receive clicks, so only pro users reach this branch.
                navigateTo(this, R.id.nav_home_fragment)

                return true
            }

            "settings_info_licenses" -> {
                // Each info link goes through openWebPage, which always shows an app chooser
                // instead of handing the link straight to a default app.
                openWebPage("https://app-site.example/open-source/")

                return true
            }

            "settings_info_terms" -> {
                openWebPage("https://app-site.example/terms/")

                return true
            }

            "settings_info_privacy_policy" -> {
                openWebPage("https://app-site.example/privacy/")

                return true
            }

            "settings_developer_show_renewal_notification" -> {
                val store = getSettingsStore(requireContext())
                // MainScope runs on the main dispatcher and is not cancelled together with this
                // fragment or its view model.
                MainScope().launch { SettingsSessionSync(this@SettingsFragment, store) }
                return true
            }

            "settings_info_faq" -> {
                openWebPage("https://app-site.example/faq/")
                return true
            }

            "settings_info_telegram" -> {
                openWebPage("https://t.me/app_channel/")
                return true
            }

            "settings_info_changelog" -> {
                openWebPage("https://app-site.example/changelog/")
                return true
            }

            "settings_info_support" -> {
                val mailto = "mailto:" + "support@app-site.example"
                // ACTION_SENDTO with a mailto URI restricts the targets to email apps; the
                // recipient is also set as EXTRA_EMAIL for apps that read it from there.
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO, Uri.parse(mailto)
                )

                val to = arrayOf(
                    "support@app-site.example"
                )

                emailIntent.putExtra(Intent.EXTRA_EMAIL, to)

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "<Inserisci l'oggetto qui: es. Bug/Feedback/Suggerimento>")
                // Device info goes below the dashed line, which the user is told to keep. Line
                // breaks use newline characters.
                emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Sostituisci questo testo con la descrizione del problema ma non cancellare il testo oltre i trattini" +
                            "\n\n--------\n${Diagnostics.getDeviceInfo(requireContext())}"
                )

                // Show the support
                showDialog(
                    requireContext(),
                    getString(R.string.fragment_settings_support),
                    layoutInflater,
                    HtmlCompat.fromHtml(
                        getString(
                            R.string.fragment_settings_support_dialog_check_message,
                            "<a href=\"https://app-site.example/faq/\">${getString(R.string.fragment_settings_faq)}</a>"
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    getString(R.string.fragment_settings_support_dialog_check_problem_not_there),
                    getString(R.string.fragment_settings_support_dialog_check_problem_there),
                    ConfirmDialogListener(this, emailIntent, 1),
                    DialogDismissListener(0)
                )

                // The email intent is not started here; it is only passed to the dialog's confirm
                // listener, and the FAQ link in the message is an HTML anchor rendered by
                // HtmlCompat in legacy mode.
                return true
            }

            "settings_developer_send_log" -> {
                // Log sending and clearing run on IO in MainScope rather than viewModelScope, so
                // clearing the view model does not cancel them.
                MainScope().launch(Dispatchers.IO, block = SettingsSendLog(this, null) as suspend CoroutineScope.() -> Unit)
                return true
            }

            "settings_developer_clear_log" -> {
                MainScope().launch(Dispatchers.IO, block = SettingsClearLog(this, null) as suspend CoroutineScope.() -> Unit)
                return true
            }
            else -> return false
        }
    }

    /**
     * Inflation is left to showScreen, which onResume calls, so no preferences exist until the
     * first resume.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Nothing will happen
    }

    /**
     * Wraps the VIEW intent in a chooser titled from resources, so the user always picks the app;
     * the link must be a full URI for Uri.parse to yield a usable target.
     */
    fun openWebPage(link: String) {
        val webpage: Uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, webpage)

        val title = getString(R.string.fragment_settings_open_web_chooser_title)
        val chooser = Intent.createChooser(intent, title)
        startActivity(chooser)
    }

    /**
     * Replaces the whole preference hierarchy for the given tab, so every summary and listener
     * must be set again on each call; it also toggles the back callback and publishes the tab to
     * currentTab.
     */
    fun showScreen(tab: MainTab) {
        when (tab) {
            MainTab.HOME -> {
                // A null rootKey inflates the entire XML as the screen root.
                setPreferencesFromResource(R.xml.preferences_settings, null)
                val prefs = getSettingsStore(requireContext())

                // Observe the value passed as argument
                viewModel.searchQuery.removeObservers(viewLifecycleOwner)
                // Removing first keeps repeated resumes from stacking several observers on
                // searchQuery for the same view lifecycle.
                viewModel.searchQuery.observe(viewLifecycleOwner, SettingsCallback(this, 2))

                // Start section - Application - About
                findPreference<Preference>("settings_info_version")?.summary = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

                val accountName = findPreference<EditTextPreference>("settings_account_name")
                // The account name preference, possibly null, goes to the IO task together with
                // the store, while its change listener is attached right away on the main thread
                // as that task runs.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SettingsContactsCoroutine(this, prefs, accountName, null) as suspend CoroutineScope.() -> Unit)

                // Set the account change listener
                accountName?.onPreferenceChangeListener = SettingsPreferenceChangeListener(this, prefs, 0)

                // Set the refresh rate listener
                findPreference<ListPreference>("settings_widgets_refresh_rate")?.onPreferenceChangeListener =
                    SettingsPreferenceChangeListener(prefs, this, 1)

                // Set the app theme listener
                findPreference<ListPreference>("settings_general_app_theme")?.onPreferenceChangeListener =
                    SwitchChangeListener(1)

                // Set the material you listener
                findPreference<SwitchPreference>("settings_general_material_you")?.isChecked = prefs.getBoolean(PrefKey.MATERIAL_YOU, false)
                // The checked state above falls back to false when PrefKey.MATERIAL_YOU was never
                // stored; setting isChecked from code does not invoke this listener, so only user
                // toggles reach it.
                findPreference<SwitchPreference>("settings_general_material_you")?.onPreferenceChangeListener =
                    SettingsPreferenceChangeListener(prefs, this, 2)

                // Set the contacts name listener
                findPreference<SwitchPreference>("settings_general_contacts_names")?.onPreferenceChangeListener =
                    ContactsChangeListener(this)
                findPreference<SwitchPreference>("settings_general_contacts_names")?.isChecked = prefs.getShowContacts()

                // Set the renewal notification listener
                findPreference<SwitchPreference>("settings_notifications_renewals")?.isChecked = prefs.getBoolean(PrefKey.NOTIFICATIONS_RENEWAL, false)
                findPreference<SwitchPreference>("settings_notifications_renewals")?.onPreferenceChangeListener =
                    SettingsPreferenceChangeListener(this, prefs, 3)

                // Set status lite if true
                val bm = getBillingManager(requireContext())
                // Non-pro users get theme, refresh rate, renewals and account switching disabled;
                // the contacts switch stays enabled only while contact names are already on, so
                // with names off it shows unchecked and cannot be turned on.
                if (!bm.isProPurchased()) {
                    findPreference<ListPreference>("settings_general_app_theme")?.isEnabled = false
                    findPreference<ListPreference>("settings_widgets_refresh_rate")?.isEnabled = false

                    findPreference<SwitchPreference>("settings_general_contacts_names")?.isEnabled = prefs.getShowContacts()
                    findPreference<SwitchPreference>("settings_notifications_renewals")?.isEnabled = false
                    findPreference<Preference>("settings_general_switch_account")?.isEnabled = false
                    findPreference<Preference>("settings_info_flavor")?.summary = getString(R.string.fragment_settings_info_app_flavor_lite)
                } else {
                    findPreference<Preference>("settings_info_flavor")?.summary = getString(R.string.fragment_settings_info_app_flavor_pro)
                    // Falls back to an empty summary when no PRO_ORDER_ID is stored in the billing
                    // preferences.
                    findPreference<Preference>("settings_info_purchase_id")?.summary = bm.billingPreferences.getString("PRO_ORDER_ID", "")
                }

                if (Diagnostics.debugLogging) {
                    // The developer entry is made visible only when debug logging is on; otherwise
                    // its visibility is whatever the XML declares.
                    findPreference<Preference>("settings_info_developer")?.isVisible = true
                }

                // With the callback disabled on the main screen, back presses fall through to the
                // dispatcher's default handling.
                mBackCallback.isEnabled = false
                viewModel.currentTab.value = MainTab.HOME
            }

            MainTab.DEVELOPER -> {
                // Replacing the main hierarchy drops its listeners and summaries until
                // showScreen(HOME) runs again.
                setPreferencesFromResource(R.xml.preferences_developer, null)

                // Set the initial value
                findPreference<SwitchPreference>("settings_developer_debug_logging")?.isChecked = Diagnostics.debugLogging

                // Set the debug preference switch listener
                findPreference<SwitchPreference>("settings_developer_debug_logging")?.onPreferenceChangeListener = SwitchChangeListener(2)

                // Enabled so back presses are delivered to mBackCallback while the developer
                // screen is shown.
                mBackCallback.isEnabled = true
                viewModel.currentTab.value = MainTab.DEVELOPER

            }
        }

        // Assigned again after either branch; LiveData notifies active observers on every
        // assignment, even of an equal value, so currentTab observers receive the tab twice per
        // call.
        viewModel.currentTab.value = tab
    }
}
