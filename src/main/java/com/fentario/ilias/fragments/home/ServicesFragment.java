/*
 * Shows the current line's services and options as preference switches, swapping one fragment
 * between a home tree and three sub-screens (pay numbers, data ceiling, sea roaming) by reloading
 * the preference XML into it. Each time the fragment resumes, it rebuilds the home tree, fills the
 * switches from the cached LineSettings of the current msisdn, and attaches change listeners.
 * Clicking one of three keys calls showScreen, which loads a sub-tree, fills it the same way and
 * enables the back callback. OptionsViewModel holds the settings LiveData and one "requested" flag
 * per screen, so each load coroutine is launched only once per view model. showConfirmDialog
 * builds the HTML confirmation dialog for a pending change.
 */
package com.fentario.ilias.fragments.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import app.listeners.ScreenBackCallback;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.fentario.ilias.R;
import com.google.firebase.perf.metrics.Trace;

import androidx.appcompat.app.ActionBar;

import app.cache.LineSettings;

import com.fentario.ilias.activities.MainActivity;

import com.fentario.ilias.BuildConfig;

import constants.PreferenceRoots;

import kotlinx.coroutines.BuildersKt;

import app.debug.DebugUtils;

import gms.client.DialogUtils;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.text.HtmlCompat;

import java.util.Locale;

import kotlin.Lazy;

import model.OptionDataCeilingKey;
import model.OptionKey;
import model.OptionKey2;
import model.OptionPayNumbersKey;
import model.ServiceKey;

import kotlinx.coroutines.CoroutineStart;

import com.google.firebase.perf.FirebasePerformance;

import prefs.BasePreferenceFragment;

import app.login.BackStackEntryViewModelStore;
import app.login.CreationExtrasSupplier;
import app.login.OwnerSupplier;
import app.login.ViewModelStoreSupplier;

import kotlin.jvm.internal.Reflection;

import app.prefs.AppPrefs;
import app.tasks.FragmentMenuProvider;
import app.tasks.FragmentObserver;
import app.tasks.LoadingObserver;
import app.tasks.PreferenceClickListener;
import app.tasks.RefreshServicesCoroutine;
import app.tasks.ServiceOptionChangeListener;
import app.tasks.ServiceToggleChangeListener;
import app.tasks.ServicesLoadJob;
import app.tasks.ServicesPreferenceClickListener;
import app.tasks.ServiceType;
import app.tasks.ServicesRefreshJob;
import services.ServicesScreen;
import app.tasks.ServicesToggleHandler;
import app.tasks.ServicesUpdateJob;

import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelKt;

import app.viewmodel.OptionsViewModel;

import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.CharsKt;

/**
 * A preference fragment to show the current user services
 */
public final class ServicesFragment extends BasePreferenceFragment {
    private static final String TAG = "ServicesFragment";
    public static final int NO_OFFSET = 0;

    /**
     * Which preference tree is on screen. Each branch of showScreen sets it to its own screen and
     * showHomeScreen resets it to HOME. Both also switch backCallback on or off, so the field and
     * the callback's enabled state change together.
     */
    public ServicesScreen currentScreen;
    /**
     * Created in onCreate and registered with the activity's back dispatcher. It is enabled only
     * while a sub-screen is shown, so a back press on the home tree is left to the activity.
     */
    public ScreenBackCallback backCallback;

    /**
     * Resolves the view model only on the first getValue call in getViewModel. The constructor
     * therefore only builds the recipe and never touches the store.
     */
    private final ViewModelLazy viewModel;

    /**
     * Created in the constructor, started in onCreate and stopped in onViewCreated, so it measures
     * the span from fragment creation until its view exists.
     */
    public final Trace performanceTrace;

    public ServicesFragment() {
        // The fragment itself serves as the producer of the view model store owner, evaluated
        // lazily through storeOwner.
        Function0 ownerProducer = () -> this;
        Lazy storeOwner = LazyKt.lazy(new ViewModelStoreSupplier(ownerProducer, 4));
        // The three suppliers fill the store, creation-extras and factory slots of
        // createViewModelLazy, and all three read the same storeOwner lazy. The store owner is
        // therefore looked up at most once, and only when the view model is first requested.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OptionsViewModel.class),
                new BackStackEntryViewModelStore(storeOwner, 4), new CreationExtrasSupplier(null, 4, storeOwner),
                new OwnerSupplier(this, storeOwner, 4));
        // Starts on HOME. onResume later confirms this through showHomeScreen once the fragment is
        // attached.
        this.currentScreen = ServicesScreen.HOME;
        // Performance monitoring of the fragment creation
        FirebasePerformance.getInstance();
        // newTrace only creates the trace; nothing is recorded until start() in onCreate.
        this.performanceTrace = FirebasePerformance.getInstance().newTrace("oncreate_fragment_services");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with stop() in onViewCreated. If the view is never created, the trace is never
        // stopped.
        this.performanceTrace.start();
        setHasOptionsMenu(true);

        Log.d(TAG, "onCreate");
        // In debug builds, requireParentFragment throws IllegalStateException unless this fragment
        // is nested at least two levels deep, so these logs also impose that nesting in debug
        // runs.
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onCreate: this.id=" + getId());
            Log.d(TAG, "onCreate: requireParentFragment().id=" + requireParentFragment().getId());
            Log.d(TAG, "onCreate: this.requireParentFragment().id=" + requireParentFragment().getId());
            Log.d(TAG, "onCreate: requireParentFragment().requireParentFragment().id="
                    + requireParentFragment().requireParentFragment().getId());
        }

        DebugUtils.getInstance(requireContext());

        // Built here but not enabled until showScreen opens a sub-screen. showHomeScreen turns it
        // off again.
        this.backCallback = new ScreenBackCallback(this, 2);
        // Consume back button event
        ComponentActivity activity = ((MainActivity) requireActivity());
        // Passing this fragment as the lifecycle owner makes the dispatcher honour the callback
        // only while the fragment is started, and drop it when the fragment is destroyed. The cast
        // throws ClassCastException if the host is not a MainActivity.
        activity.getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    /**
     * Called when the Fragment is no longer resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reset the action bar title and the up button
     */
    @Override
    public void onDestroyView() {
        // Clears the title and up button that a sub-screen may have set. Without this, the
        // sub-screen title would stay on the shared action bar after this view is gone.
        super.onDestroyView();
        MainActivity activity = (MainActivity) requireActivity();
        ActionBar titleBar = activity.getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(null);
        }
        // The action bar is fetched and null-checked again, so a host without a support action bar
        // is skipped for both the title and the home button.
        ActionBar homeBar = activity.getSupportActionBar();
        if (homeBar != null) {
            homeBar.setHomeButtonEnabled(false);
        }
    }

    /**
     * Called when the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and observeServices starts by calling showHomeScreen. Coming back
        // to the fragment therefore always lands on the home tree, even if a sub-screen was open
        // before the pause.
        observeServices();
    }

    /**
     * Called once the view of the fragment has been created.
     *
     * @param view   The created view
     * @param bundle The saved state, if any
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onViewCreated");
        }
        // Call super
        super.onViewCreated(view, bundle);

        // Finished initializing fragment
        this.performanceTrace.stop();
        // Observing with the view lifecycle owner ties the observer to this view. It is removed in
        // onDestroyView and added afresh when a new view is created.
        getViewModel().viewStatus.observe(getViewLifecycleOwner(), new LoadingObserver(this, 1)::invoke);

        // The menu provider is bound to the view lifecycle, so it is removed with the view and not
        // stacked on later view recreations.
        requireActivity().addMenuProvider(new FragmentMenuProvider(0, this), getViewLifecycleOwner());
    }

    /**
     * Called when a Preference has been clicked.
     *
     * @param preference The Preference that was clicked.
     * @return Whether the click was handled (true) or not (false).
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // String.valueOf turns a null key into the text "null", which matches no case. Such a
        // click falls through to return false instead of throwing.
        switch (String.valueOf(preference.getKey())) {
            case "options_pay_numbers":
                showScreen(ServicesScreen.PAY_NUMBERS);
                return true;
            case "options_unlock_data_exceeding":
                showScreen(ServicesScreen.DATA_CEILING);
                return true;
            case "options_sea_roaming":
                showScreen(ServicesScreen.SEA_ROAMING);
                return true;
        }

        // Any other key, including the home switches, is reported as unhandled. Their changes are
        // handled by the change listeners attached in the bind methods.
        return false;
    }

    /**
     * Called to supply the preferences for this fragment.
     *
     * @param rootKey If non-null, this preference fragment should be rooted at the
     *                preference with this key
     */
    @Override
    public void onCreatePreferences(String rootKey) {
        // Loads no XML here. The preference tree is set later by showHomeScreen and showScreen
        // through setPreferencesFromResource.
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onCreatePreferences: rootKey=" + rootKey);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    public OptionsViewModel getViewModel() {
        // The first call creates or fetches OptionsViewModel through the lazy, and later calls
        // return the cached instance. Calling it before the fragment is attached can fail, because
        // the store owner comes from the fragment.
        return (OptionsViewModel) this.viewModel.getValue();
    }

    public void observeServices() {
        // Rebuilds and binds the home tree before observers are attached, so observer callbacks
        // find the home preferences by key.
        showHomeScreen();

        // Get current usr
        String msisdn = AppPrefs.getInstance(requireContext()).getCurrentMsisdn();

        // onResume runs many times with the same view lifecycle owner. Removing first keeps
        // exactly one observer of each kind on the line settings and the services status, instead
        // of one extra per resume.
        getViewModel().getLineSettings(msisdn).removeObservers(getViewLifecycleOwner());
        getViewModel().servicesStatus.removeObservers(getViewLifecycleOwner());
        // The settings LiveData is looked up by the msisdn read just above. Switching the current
        // line between resumes moves the observer to the new line's LiveData.
        getViewModel().getLineSettings(msisdn).observe(getViewLifecycleOwner(), new FragmentObserver(1, this));
        getViewModel().servicesStatus.observe(getViewLifecycleOwner(), new LoadingObserver(this, 0)::invoke);

        // Load the services once
        if (getViewModel().homeRequested.getValue() == null || Intrinsics.areEqual(getViewModel().homeRequested.getValue(), false)) {
            // The flag is set before the launch and lives in the view model, so a second resume or
            // a recreated view does not start a second refresh while this one runs.
            getViewModel().homeRequested.setValue(true);

            // Launched in viewModelScope, so the job outlives view recreation and is cancelled
            // only when the view model is cleared. The job is handed this fragment instance.
            BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ServicesRefreshJob(this).run((Continuation) c));
        }
    }

    // Bind a switch preference to the appropriate runnable actions
    public void bindSwitchOption(OptionKey optionKey) {
        // Get current usr
        String msisdn = AppPrefs.getInstance(requireContext()).getCurrentMsisdn();

        // Preference keys in the XML must equal the enum constant names. A key missing from the
        // loaded tree gives null and the method binds nothing.
        SwitchPreference preference = ((SwitchPreference) findPreference(optionKey.name()));
        // Title and summary become the listener's current and requested texts. Each defaults to an
        // empty string when the preference or the text is null.
        String currentVal = "";
        String requestedVal = "";

        if (preference != null) {
            if (preference.getTitle() != null) {
                currentVal = String.valueOf(preference.getTitle());
            }
            if (preference.getSummary() != null) {
                requestedVal = String.valueOf(preference.getSummary());
            }
        }

        // options_last_numbers gets ServiceToggleChangeListener with the msisdn. Every other
        // OptionKey gets ServiceOptionChangeListener with the trailing integer 2.
        switch (optionKey) {
            case options_last_numbers:
                if (preference != null) {
                    preference.setOnPreferenceChangeListener(new ServiceToggleChangeListener(this, preference, currentVal, requestedVal, optionKey, msisdn));
                }
                break;
            default:
                if (preference != null) {
                    preference.setOnPreferenceChangeListener(new ServiceOptionChangeListener(this, preference, currentVal, requestedVal, optionKey, 2));
                }
        }
    }

    // Bind a switch preference to the appropriate runnable actions for data ceiling
    public void bindDataCeilingOption(OptionDataCeilingKey optionKey) {
        // Same lookup and text capture as bindSwitchOption, for data-ceiling keys; the trailing
        // integer here is 0. Across the five bind methods this integer runs from 0 to 4 and is
        // passed on unchanged.
        SwitchPreference preference = ((SwitchPreference) findPreference(optionKey.name()));
        String currentVal = "";
        String requestedVal = "";

        if (preference != null) {
            if (preference.getTitle() != null) {
                currentVal = String.valueOf(preference.getTitle());
            }
            if (preference.getSummary() != null) {
                requestedVal = String.valueOf(preference.getSummary());
            }
        }

        if (preference != null) {
            preference.setOnPreferenceChangeListener(new ServiceOptionChangeListener(this, preference, currentVal, requestedVal, optionKey, 0));
        }
    }

    // Bind a switch preference to the appropriate runnable actions for pay numbers
    public void bindPayNumbersOption(OptionPayNumbersKey optionKey) {
        // Same pattern for pay-numbers keys, with trailing integer 4.
        SwitchPreference preference = ((SwitchPreference) findPreference(optionKey.name()));
        String currentVal = "";
        String requestedVal = "";

        if (preference != null) {
            if (preference.getTitle() != null) {
                currentVal = String.valueOf(preference.getTitle());
            }
            if (preference.getSummary() != null) {
                requestedVal = String.valueOf(preference.getSummary());
            }
        }

        if (preference != null) {
            preference.setOnPreferenceChangeListener(new ServiceOptionChangeListener(this, preference, currentVal, requestedVal, optionKey, 4));
        }
    }

    // Bind a service switch preference to the appropriate runnable action
    public void bindServiceOption(ServiceKey optionKey) {
        // Same pattern for the home service switches, with trailing integer 3.
        SwitchPreference preference = ((SwitchPreference) findPreference(optionKey.name()));
        String currentVal = "";
        String requestedVal = "";

        if (preference != null) {
            if (preference.getTitle() != null) {
                currentVal = String.valueOf(preference.getTitle());
            }
            if (preference.getSummary() != null) {
                requestedVal = String.valueOf(preference.getSummary());
            }
        }

        if (preference != null) {
            preference.setOnPreferenceChangeListener(new ServiceOptionChangeListener(this, preference, currentVal, requestedVal, optionKey, 3));
        }
    }

    // Bind a sea roaming switch preference to the appropriate runnable action
    private void bindSeaRoamingOption(OptionKey2 optionKey) {
        // Same pattern for the sea roaming switch, with trailing integer 1.
        SwitchPreference preference = ((SwitchPreference) findPreference(optionKey.name()));
        String currentVal = "";
        String requestedVal = "";

        if (preference != null) {
            if (preference.getTitle() != null) {
                currentVal = String.valueOf(preference.getTitle());
            }
            if (preference.getSummary() != null) {
                requestedVal = String.valueOf(preference.getSummary());
            }
        }

        if (preference != null) {
            preference.setOnPreferenceChangeListener(new ServiceOptionChangeListener(this, preference, currentVal, requestedVal, optionKey, 1));
        }
    }

    // Show the given screen
    public void showScreen(ServicesScreen screen) {
        switch (screen) {
            case HOME:
                // HOME does nothing here; returning to the home tree goes through showHomeScreen,
                // which also disables the back callback.
                break;
            case PAY_NUMBERS:
                this.currentScreen = ServicesScreen.PAY_NUMBERS;

                // Enable the back callback
                this.backCallback.setEnabled(true);

                // Replaces the whole preference tree with the sub-screen rooted at SUBSCREEN_KEY.
                // This must come before the update and bind calls below, since they look up keys
                // in the newly loaded tree.
                setPreferencesFromResource(PreferenceRoots.SUBSCREEN_KEY, R.xml.preferences_services_pay_numbers);
                MainActivity activity = (MainActivity) requireActivity();
                ActionBar titleBar = activity.getSupportActionBar();
                if (titleBar != null) {
                    titleBar.setTitle(getString(R.string.fragment_services_options_block_pay_numbers));
                }
                ActionBar homeBar = activity.getSupportActionBar();
                if (homeBar != null) {
                    homeBar.setHomeButtonEnabled(true);
                }

                // The msisdn is read again here rather than cached, so the sub-screen follows
                // whatever line AppPrefs holds at the moment it opens.
                String msisdn = AppPrefs.getInstance(requireContext()).getCurrentMsisdn();

                androidx.lifecycle.LiveData userSettings = getViewModel().getLineSettings(msisdn);

                // Current values
                updatePayNumbersPreference(OptionPayNumbersKey.options_pay_numbers_price, (LineSettings) userSettings.getValue());
                updatePayNumbersPreference(OptionPayNumbersKey.options_pay_numbers_bank, (LineSettings) userSettings.getValue());
                updatePayNumbersPreference(OptionPayNumbersKey.options_pay_numbers_premium, (LineSettings) userSettings.getValue());

                // Fetch the current settings once
                if (getViewModel().payNumbersRequested.getValue() == null || Intrinsics.areEqual(getViewModel().payNumbersRequested.getValue(), false)) {
                    // The pay-numbers flag is separate from the home and other sub-screen flags,
                    // so each screen triggers its own first fetch once per view model.
                    getViewModel().payNumbersRequested.setValue(true);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ServicesLoadJob(this).run((Continuation) c));
                }

                // Only the two switches get listeners. The price entry is a display preference and
                // is filled but never bound.
                bindPayNumbersOption(OptionPayNumbersKey.options_pay_numbers_premium);
                bindPayNumbersOption(OptionPayNumbersKey.options_pay_numbers_bank);
                break;
            case DATA_CEILING:
                this.currentScreen = ServicesScreen.DATA_CEILING;

                // Enable the back callback
                this.backCallback.setEnabled(true);

                // Same ordering as the pay-numbers branch: the new tree is loaded first, then the
                // title, the values, the one-time fetch and the bindings.
                setPreferencesFromResource(PreferenceRoots.SUBSCREEN_KEY, R.xml.preferences_services_data_ceiling);
                activity = (MainActivity) requireActivity();
                titleBar = activity.getSupportActionBar();
                if (titleBar != null) {
                    titleBar.setTitle(getString(R.string.fragment_services_options_unlock_data_exceeding));
                }
                homeBar = activity.getSupportActionBar();
                if (homeBar != null) {
                    homeBar.setHomeButtonEnabled(true);
                }

                // Get current usr settings
                msisdn = AppPrefs.getInstance(requireContext()).getCurrentMsisdn();
                userSettings = getViewModel().getLineSettings(msisdn);

                // Current values
                updateDataCeilingPreference(OptionDataCeilingKey.options_data_ceiling_price, (LineSettings) userSettings.getValue());
                updateDataCeilingPreference(OptionDataCeilingKey.options_data_ceiling_roaming, (LineSettings) userSettings.getValue());
                updateDataCeilingPreference(OptionDataCeilingKey.options_data_ceiling_billing, (LineSettings) userSettings.getValue());
                updateDataCeilingPreference(OptionDataCeilingKey.options_data_ceiling_fairuse, (LineSettings) userSettings.getValue());

                // Fetch the current settings once
                if (getViewModel().dataCeilingRequested.getValue() == null || Intrinsics.areEqual(getViewModel().dataCeilingRequested.getValue(), false)) {
                    // The data-ceiling fetch uses RefreshServicesCoroutine, started through invoke
                    // rather than run.
                    getViewModel().dataCeilingRequested.setValue(true);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new RefreshServicesCoroutine(this).invoke((Continuation) c));
                }

                // Bind option change
                bindDataCeilingOption(OptionDataCeilingKey.options_data_ceiling_roaming);
                // The price key is left unbound, matching the pay-numbers branch.
                bindDataCeilingOption(OptionDataCeilingKey.options_data_ceiling_billing);
                bindDataCeilingOption(OptionDataCeilingKey.options_data_ceiling_fairuse);

                break;
            case SEA_ROAMING:
                this.currentScreen = ServicesScreen.SEA_ROAMING;

                // Enable the back callback
                this.backCallback.setEnabled(true);

                // Loads the sea roaming sub-tree. It holds one price entry and one switch, and
                // only the switch is bound below.
                setPreferencesFromResource(PreferenceRoots.SUBSCREEN_KEY, R.xml.preferences_services_sea_roaming);
                activity = (MainActivity) requireActivity();
                titleBar = activity.getSupportActionBar();
                if (titleBar != null) {
                    titleBar.setTitle(getString(R.string.fragment_services_options_sea_roaming));
                }
                homeBar = activity.getSupportActionBar();
                if (homeBar != null) {
                    homeBar.setHomeButtonEnabled(true);
                }

                // Get current usr settings
                msisdn = AppPrefs.getInstance(requireContext()).getCurrentMsisdn();
                userSettings = getViewModel().getLineSettings(msisdn);

                // Show current values
                updateSeaRoamingPreference(OptionKey2.options_sea_roaming_price, (LineSettings) userSettings.getValue());
                updateSeaRoamingPreference(OptionKey2.options_sea_roaming_activated, (LineSettings) userSettings.getValue());

                // Fetch the current settings once
                if (getViewModel().seaRoamingRequested.getValue() == null || Intrinsics.areEqual(getViewModel().seaRoamingRequested.getValue(), false)) {
                    getViewModel().seaRoamingRequested.setValue(true);
                    // The sea roaming fetch uses ServicesUpdateJob, guarded by its own
                    // seaRoamingRequested flag.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ServicesUpdateJob(this).run((Continuation) c));
                }

                // Bind option change
                bindSeaRoamingOption(OptionKey2.options_sea_roaming_activated);
                break;
        }
    }

    /**
     * Show home screen, showing all the services
     */
    public void showHomeScreen() {
        // Returns early when getContext() is null or the fragment is not added, because
        // requireActivity and findPreference below need an attached fragment. requireActivity
        // throws when the fragment is detached.
        if (getContext() == null || !isAdded()) {
            return;
        }

        // Updated only after the attach check, so a detached fragment keeps its previous screen
        // value and callback state.
        this.currentScreen = ServicesScreen.HOME;

        // Disable the back callback
        this.backCallback.setEnabled(false);

        // A null root key loads the full services XML, replacing any sub-screen tree that
        // showScreen had set.
        setPreferencesFromResource(null, R.xml.preferences_services);
        MainActivity activity = (MainActivity) requireActivity();
        ActionBar titleBar = activity.getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(null);
        }
        ActionBar homeBar = activity.getSupportActionBar();
        if (homeBar != null) {
            homeBar.setHomeButtonEnabled(false);
        }

        // Get current usr settings
        String msisdn = AppPrefs.getInstance(requireContext()).getCurrentMsisdn();

        // A null current value makes every update call below return early, so the switches keep
        // their XML states until the observer delivers settings.
        androidx.lifecycle.LiveData userSettings = getViewModel().getLineSettings(msisdn);

        // Show current values
        updateHomeSwitch(OptionKey.options_last_numbers, false, (LineSettings) userSettings.getValue());
        updateHomeSwitch(OptionKey.options_phone_book_publishing, false, (LineSettings) userSettings.getValue());
        updateHomeSwitch(OptionKey.options_unlock_marketing, false, (LineSettings) userSettings.getValue());
        updateHomeSwitch(OptionKey.options_visual_voice_mail, true, (LineSettings) userSettings.getValue());
        // The static helper takes this fragment explicitly and looks up each ServiceKey by name in
        // the tree just loaded.
        updateServiceSwitch(this, ServiceKey.services_block_unknown_numbers, (LineSettings) userSettings.getValue());
        updateServiceSwitch(this, ServiceKey.services_forward_voicemail_abroad, (LineSettings) userSettings.getValue());
        updateServiceSwitch(this, ServiceKey.services_call_transfer_protection, (LineSettings) userSettings.getValue());
        updateServiceSwitch(this, ServiceKey.services_user_not_available, (LineSettings) userSettings.getValue());
        updateServiceSwitch(this, ServiceKey.services_block_fast_calling, (LineSettings) userSettings.getValue());
        updateServiceSwitch(this, ServiceKey.services_calls_sms_mms_filter, (LineSettings) userSettings.getValue());

        // Bind option change
        bindSwitchOption(OptionKey.options_last_numbers);
        // Three OptionKey switches and six ServiceKey switches receive listeners.
        // options_visual_voice_mail is refreshed above but gets no listener here.
        bindSwitchOption(OptionKey.options_phone_book_publishing);
        bindSwitchOption(OptionKey.options_unlock_marketing);
        bindServiceOption(ServiceKey.services_block_unknown_numbers);
        bindServiceOption(ServiceKey.services_forward_voicemail_abroad);
        bindServiceOption(ServiceKey.services_call_transfer_protection);
        bindServiceOption(ServiceKey.services_user_not_available);
        bindServiceOption(ServiceKey.services_block_fast_calling);
        bindServiceOption(ServiceKey.services_calls_sms_mms_filter);
    }

    /**
     * Update the given option switch, cases are the ordinals of {@link OptionKey}
     * @param optionKey The option key
     * @param dialogEnabled If true, the enabled state of the switch is left untouched
     * @param lineSettings The current {@link LineSettings}
     */
    public void updateHomeSwitch(OptionKey optionKey, boolean dialogEnabled, LineSettings lineSettings) {
        // A null settings object leaves the switch untouched, neither enabled nor checked states
        // change.
        if (lineSettings == null) {
            return;
        }

        SwitchPreference preference = ((SwitchPreference) findPreference(optionKey.name()));
        // Cases are OptionKey ordinals: 1 reads lastNumbers, 3 phoneBookPublishing, 5
        // visualVoiceMail and 6 unlockMarketing. Reordering or inserting OptionKey constants
        // silently moves keys between these branches. Any key whose ordinal is not 1, 3, 5 or 6
        // changes nothing.
        switch (optionKey.ordinal()) {
            case 3:
                // Example: a true field gives enabled and checked, a false field gives enabled and
                // unchecked, and a null field gives disabled and unchecked.
                Boolean isOptionEnabled = lineSettings.optionsPhoneBookPublishing;

                // Enable switch
                if (!dialogEnabled && preference != null) {
                    // A null field passes false to both setEnabled and setChecked. A missing value
                    // therefore reaches setChecked the same way as an explicit false. When
                    // dialogEnabled is true, setEnabled is skipped entirely.
                    preference.setEnabled(isOptionEnabled != null);
                }
                if (preference != null) {
                    // The null check before areEqual is redundant with areEqual itself, since
                    // areEqual(null, true) is already false. The result is the same either way.
                    preference.setChecked(isOptionEnabled != null &&
                            Intrinsics.areEqual(isOptionEnabled, true));
                }
                break;
            case 1:
                isOptionEnabled = lineSettings.optionsLastNumbers;

                // Enable switch
                if (!dialogEnabled && preference != null) {
                    preference.setEnabled(isOptionEnabled != null);
                }
                if (preference != null) {
                    preference.setChecked(isOptionEnabled != null &&
                            Intrinsics.areEqual(isOptionEnabled, true));
                }
                break;
            case 5:
                isOptionEnabled = lineSettings.optionsVisualVoiceMail;

                // Enable switch
                if (!dialogEnabled && preference != null) {
                    preference.setEnabled(isOptionEnabled != null);
                }
                if (preference != null) {
                    preference.setChecked(isOptionEnabled != null &&
                            Intrinsics.areEqual(isOptionEnabled, true));
                }
                break;
            case 6:
                isOptionEnabled = lineSettings.optionsUnlockMarketing;

                // Enable switch
                if (!dialogEnabled && preference != null) {
                    preference.setEnabled(isOptionEnabled != null);
                }
                if (preference != null) {
                    preference.setChecked(isOptionEnabled != null &&
                            Intrinsics.areEqual(isOptionEnabled, true));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Update the given service switch, cases are the ordinals of {@link ServiceKey}
     */
    public static void updateServiceSwitch(ServicesFragment currentFragment, ServiceKey serviceKey, LineSettings lineSettings) {
        // Same early return as updateHomeSwitch. Being static, it depends only on the fragment
        // passed in and not on which instance calls it.
        if (lineSettings == null) {
            return;
        }

        SwitchPreference preference = ((SwitchPreference) currentFragment.findPreference(serviceKey.name()));
        // Ordinals 0 to 5 map in order to block unknown numbers, forward voicemail abroad, call
        // transfer protection, user not available, block fast calling and the calls/SMS/MMS
        // filter. Any other ordinal matches no case and changes nothing. Reordering ServiceKey
        // moves fields between switches.
        switch (serviceKey.ordinal()) {
            case 0:
                Boolean isServiceEnabled = lineSettings.servicesBlockUnknownNumbers;
                if (preference != null) {
                    // Unlike updateHomeSwitch, the enabled state is always updated here: a null
                    // field disables the switch and a non-null one enables it.
                    preference.setEnabled(isServiceEnabled != null);
                }
                if (preference != null) {
                    preference.setChecked(isServiceEnabled != null &&
                            Intrinsics.areEqual(isServiceEnabled, true));
                }
                break;
            case 1:
                isServiceEnabled = lineSettings.servicesForwardVoiceMailAbroad;
                if (preference != null) {
                    preference.setEnabled(isServiceEnabled != null);
                }
                if (preference != null) {
                    preference.setChecked(isServiceEnabled != null &&
                            Intrinsics.areEqual(isServiceEnabled, true));
                }
                break;
            case 2:
                isServiceEnabled = lineSettings.servicesCallTransferProtection;
                if (preference != null) {
                    preference.setEnabled(isServiceEnabled != null);
                }
                if (preference != null) {
                    preference.setChecked(isServiceEnabled != null &&
                            Intrinsics.areEqual(isServiceEnabled, true));
                }
                break;
            case 3:
                isServiceEnabled = lineSettings.servicesUserNotAvailable;
                if (preference != null) {
                    preference.setEnabled(isServiceEnabled != null);
                }
                if (preference != null) {
                    preference.setChecked(isServiceEnabled != null &&
                            Intrinsics.areEqual(isServiceEnabled, true));
                }
                break;
            case 4:
                isServiceEnabled = lineSettings.servicesBlockFastCalling;
                if (preference != null) {
                    preference.setEnabled(isServiceEnabled != null);
                }
                if (preference != null) {
                    preference.setChecked(isServiceEnabled != null &&
                            Intrinsics.areEqual(isServiceEnabled, true));
                }
                break;
            case 5:
                isServiceEnabled = lineSettings.servicesCallsSmsMmsFilter;
                if (preference != null) {
                    preference.setEnabled(isServiceEnabled != null);
                }
                if (preference != null) {
                    preference.setChecked(isServiceEnabled != null &&
                            Intrinsics.areEqual(isServiceEnabled, true));
                }
                break;
        }
    }

    /**
     * Update sea roaming preferences, cases are the ordinals of {@link OptionKey2}
     */
    public void updateSeaRoamingPreference(OptionKey2 optionKey, LineSettings lineSettings) {
        // Ordinal 0 is the price entry and ordinal 1 the activation switch. Other ordinals match
        // no case and change nothing.
        if (lineSettings == null) {
            return;
        }

        TwoStatePreference preference;
        String price;
        switch (optionKey.ordinal()) {
            case 0:
                // The price is shown as the summary of a plain Preference, so it is looked up as
                // Preference and not cast to a switch.
                Preference pricePreference = findPreference(optionKey.name());
                if (pricePreference != null) {
                    price = lineSettings.optionsSeaRoamingPrice;
                    if (price != null) {
                        // Capitalize the first letter
                        if (price.length() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            char firstChar = price.charAt(0);
                            stringBuilder.append(Character.isLowerCase(firstChar) ? CharsKt.titlecase(firstChar, Locale.ROOT) : String.valueOf(firstChar));
                            price = price.substring(1);
                            stringBuilder.append(price);
                            price = stringBuilder.toString();
                        }
                    } else {
                        price = null;
                    }
                    // A null price sets a null summary, which clears any earlier price text.
                    pricePreference.setSummary(price);
                }
                break;
            case 1:
                preference = ((SwitchPreference) findPreference(optionKey.name()));
                if (preference != null) {
                    // Only the checked state is set, and a null field counts as unchecked. The
                    // switch's enabled state is left as the XML defines it.
                    preference.setChecked(Intrinsics.areEqual(lineSettings.optionsSeaRoamingActivated, true));
                }
                break;
        }
    }

    /**
     * Update data ceiling preferences, cases are the ordinals of {@link OptionDataCeilingKey}
     */
    public void updateDataCeilingPreference(OptionDataCeilingKey optionKey, LineSettings lineSettings) {
        // Ordinal 0 is the price entry and ordinals 1 to 3 are roaming, billing and fair-use
        // switches, each read from its own LineSettings field.
        if (lineSettings == null) {
            return;
        }

        TwoStatePreference preference;
        String price;
        switch (optionKey.ordinal()) {
            case 0:
                Preference pricePreference = findPreference(optionKey.name());
                if (pricePreference != null) {
                    price = lineSettings.optionsDataCeilingPrice;
                    if (price != null) {
                        // Capitalize the first letter
                        if (price.length() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            char firstChar = price.charAt(0);
                            stringBuilder.append(Character.isLowerCase(firstChar) ? CharsKt.titlecase(firstChar, Locale.ROOT) : String.valueOf(firstChar));
                            price = price.substring(1);
                            stringBuilder.append(price);
                            price = stringBuilder.toString();
                        }
                    } else {
                        price = null;
                    }
                    pricePreference.setSummary(price);
                }
                break;
            case 1:
                preference = ((SwitchPreference) findPreference(optionKey.name()));
                if (preference != null) {
                    // A null or false roaming setting leaves the switch unchecked. The same rule
                    // holds for the billing and fair-use cases below.
                    preference.setChecked(Intrinsics.areEqual(lineSettings.optionsDataCeilingRoaming, true));
                }
                break;
            case 2:
                preference = ((SwitchPreference) findPreference(optionKey.name()));
                if (preference != null) {
                    preference.setChecked(Intrinsics.areEqual(lineSettings.optionsDataCeilingBilling, true));
                }
                break;
            case 3:
                preference = ((SwitchPreference) findPreference(optionKey.name()));
                if (preference != null) {
                    preference.setChecked(Intrinsics.areEqual(lineSettings.optionsDataCeilingFairuse, true));
                }
                break;
        }
    }

    /**
     * Update pay numbers preferences, cases are the ordinals of {@link OptionPayNumbersKey}
     */
    public void updatePayNumbersPreference(OptionPayNumbersKey optionKey, LineSettings lineSettings) {
        // Ordinal 0 is the price entry, ordinal 1 reads the premium field and ordinal 2 the bank
        // field. The order of the calls in showScreen does not matter, because each call writes a
        // different preference.
        if (lineSettings == null) {
            return;
        }

        TwoStatePreference preference;
        String price;
        switch (optionKey.ordinal()) {
            case 0:
                Preference pricePreference = findPreference(optionKey.name());
                if (pricePreference != null) {
                    price = lineSettings.optionsPayNumbersPrice;
                    if (price != null) {
                        // Capitalize the first letter
                        if (price.length() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            char firstChar = price.charAt(0);
                            stringBuilder.append(Character.isLowerCase(firstChar) ? CharsKt.titlecase(firstChar, Locale.ROOT) : String.valueOf(firstChar));
                            price = price.substring(1);
                            stringBuilder.append(price);
                            price = stringBuilder.toString();
                        }
                    } else {
                        price = null;
                    }
                    pricePreference.setSummary(price);
                }
                break;
            case 1:
                preference = ((SwitchPreference) findPreference(optionKey.name()));
                if (preference != null) {
                    // Only the checked state is set. A null premium value unchecks the switch
                    // without disabling it.
                    preference.setChecked(Intrinsics.areEqual(lineSettings.optionsPayNumbersPremium, true));
                }
                break;
            case 2:
                preference = ((SwitchPreference) findPreference(optionKey.name()));
                if (preference != null) {
                    preference.setChecked(Intrinsics.areEqual(lineSettings.optionsPayNumbersBank, true));
                }
                break;
        }

    }

    /**
     * Show a confirmation dialog before changing a preference
     */
    public static void showConfirmDialog(final ServicesFragment fragment,
                                   final String preferenceKey,
                                   String preferenceTitle,
                                   final String preferenceValue,
                                   final ServiceType preferenceClickType,
                                   final OptionKey optionKey,
                                   final OptionPayNumbersKey optionPayNumbersKey,
                                   final OptionDataCeilingKey optionDataCeilingKey,
                                   final OptionKey2 optionKey2,
                                   final ServiceKey serviceKey,
                                   final boolean isServiceEnabled,
                                   final ServicesToggleHandler serviceToggleHandler,
                                   int defaultsMask) {
        // Keys flagged in the mask fall back to null
        OptionKey selectedOptionKey = (defaultsMask & 0x10) != 0 ? null : optionKey;
        // Each bit clears one argument. Example: mask 0x30 nulls both optionKey and
        // optionPayNumbersKey and keeps the rest. Bit 0x400 clears the toggle handler; no other
        // bits are read.
        OptionPayNumbersKey selectedPayNumbersKey = (defaultsMask & 0x20) != 0 ? null : optionPayNumbersKey;
        OptionDataCeilingKey selectedDataCeilingKey = (defaultsMask & 0x40) != 0 ? null : optionDataCeilingKey;
        OptionKey2 selectedOptionKey2 = (defaultsMask & 0x80) != 0 ? null : optionKey2;
        ServiceKey selectedServiceKey = (defaultsMask & 0x100) != 0 ? null : serviceKey;
        ServicesToggleHandler selectedToggleHandler = (defaultsMask & 0x400) != 0 ? null : serviceToggleHandler;

        // Get user msisdn
        String msisdn = AppPrefs.getInstance(fragment.requireContext()).getCurrentMsisdn();

        // The second listener receives only the key and the enabled flag, while the first receives
        // every selected key, the service type, the msisdn and the handler.
        final PreferenceClickListener preferenceClickListener = new PreferenceClickListener(fragment, preferenceKey,
                isServiceEnabled);
        final ServicesPreferenceClickListener positiveActionListener = new ServicesPreferenceClickListener(fragment,
                preferenceClickType,
                msisdn,
                selectedOptionKey,
                isServiceEnabled,
                selectedToggleHandler,
                selectedServiceKey,
                selectedPayNumbersKey,
                selectedDataCeilingKey,
                selectedOptionKey2,
                preferenceKey);

        Context context = fragment.requireContext();
        // The title is wrapped in bold and the value in italics. Example: value "On" gives "<br
        // /><br /><i>On</i>", putting the value two lines below the text, while a blank value
        // gives "<i></i>" with no breaks.
        String description = fragment.getString(R.string.fragment_services_dialog_confirm_description,
                "<b>" + preferenceTitle + "</b>",
                (StringsKt.isBlank(preferenceValue) ? "" : "<br /><br />") + "<i>" + preferenceValue + "</i>");
        Spanned spanned;
        // On API 24 and above HtmlCompat parses in legacy mode; older devices use the
        // single-argument Html.fromHtml. Both produce the Spanned message shown in the dialog.
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(description);
        }

        // The dialog gets the confirm title, no second text, the formatted message, the OK and
        // dismiss labels, then the two listeners in that order, followed by false and 3844, passed
        // through unchanged.
        DialogUtils.showDialog(context,
                fragment.getString(R.string.fragment_services_dialog_confirm_title),
                null,
                spanned,
                fragment.getString(R.string.dialog_action_ok),
                fragment.getString(R.string.dialog_action_dismiss),
                positiveActionListener,
                preferenceClickListener,
                false,
                3844);
    }
}
