/*
 * Profile screen built from preference XML. On resume it reloads the screen, fills entry summaries
 * from the cached profile and plan live data for the stored user id, and starts ProfileRefreshTask
 * on the IO dispatcher unless loadingFlag already says a refresh is running. The observer added in
 * onViewCreated shows the "profile_loading" entry while loadingFlag is TRUE. onPause removes the
 * observers that onResume adds, so each resume registers them anew. A Firebase Performance trace
 * measures the time from onCreate to onViewCreated.
 */
package com.fentario.ilias.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.debug.DebugUtils;
import app.lambdas.FragmentLambda;
import app.login.BackStackEntryViewModelStore;
import app.login.CreationExtrasSupplier;
import app.login.OwnerSupplier;
import app.login.ViewModelStoreSupplier;
import androidx.lifecycle.ViewModelKt;
import app.prefs.AppPrefs;
import app.tasks.HomeSupport;
import app.tasks.ProfileRefreshTask;
import app.viewmodel.PlanInfoViewModel;

import com.fentario.ilias.R;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.FirebasePerformance;

import androidx.preference.PreferenceFragmentCompat;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.preference.Preference;

import app.cache.ProfileInfoRoom;
import app.tasks.ProfileLoadingClearCoroutine;
import app.tasks.ProfileLoadingOff;
import app.tasks.ProfileLoadingOffRetry;
import app.tasks.ProfileLoadingOn;
import app.tasks.ProfileLoadingResetCoroutine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProfileFragment extends PreferenceFragmentCompat {
    /**
     * Created on the first getProfileViewModel() call, not when the fragment is constructed.
     */
    public final ViewModelLazy viewModel;
    public final Trace startupTrace;

    public ProfileFragment() {
        Function0 ownerProducer = () -> this;
        LazyThreadSafetyMode[] lazyModes = LazyThreadSafetyMode.values();
        // NONE mode takes no lock, so this lazy must be first read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreSupplier(ownerProducer, 3));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlanInfoViewModel.class), new BackStackEntryViewModelStore(ownerLazy, 3),
                new CreationExtrasSupplier(null, 3, ownerLazy), new OwnerSupplier(this, ownerLazy, 3));
        FirebasePerformance.getInstance().getClass();
        // One trace per fragment instance. onCreate starts it and onViewCreated stops it.
        startupTrace = FirebasePerformance.getInstance().newTrace("oncreate_fragment_profile");
    }

    /**
     * Static, with the fragment passed in. The chooser asks the user to pick an app each time
     * instead of going straight to a default browser.
     */
    public static final void openInBrowser(ProfileFragment fragment, String uri) {
        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        String chooserTitle = fragment.getString(R.string.fragment_settings_open_web_chooser_title);
        Intent chooserIntent = Intent.createChooser(browserIntent, chooserTitle);
        fragment.startActivity(chooserIntent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startupTrace.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        String prefsTag = AppPrefs.TAG;
        // Reads the same stored user id that onResume uses, so both calls below target the live
        // data that onResume observes.
        String userId = HomeSupport.getSettingsStore(requireContext()).getUserId();
        // removeObservers with an owner drops every observer this owner registered on that live
        // data, not only the one onResume added.
        getProfileViewModel().getProfileInfo(userId).removeObservers(getViewLifecycleOwner());
        getProfileViewModel().getPlanInfo(userId).removeObservers(getViewLifecycleOwner());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen is inflated again on each resume, so summaries set earlier return to their
        // XML defaults until the observers deliver again.
        setPreferencesFromResource(R.xml.preferences_profile, null);
        String prefsTag = AppPrefs.TAG;
        AppPrefs prefs = HomeSupport.getSettingsStore(requireContext());
        // When a value is already cached, observe delivers it as soon as the view lifecycle is
        // active, so summaries refill without waiting for the refresh.
        LiveData profileLiveData = getProfileViewModel().getProfileInfo(prefs.getUserId());
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Observer bindProfile = info -> bindProfileInfo((ProfileInfoRoom) info);
        profileLiveData.observe(lifecycleOwner, bindProfile);
        LiveData planLiveData = getProfileViewModel().getPlanInfo(prefs.getUserId());
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        FragmentLambda bindPlan = new FragmentLambda(this, 2, prefs);
        planLiveData.observe(lifecycleOwner2, bindPlan::invoke);
        // A null flag, never set, counts as not loading. The flag is set to TRUE before the task
        // is launched, so a later onResume call while it is TRUE starts no second refresh.
        boolean isLoading = getProfileViewModel().loadingFlag.getValue() != null && Intrinsics.areEqual(getProfileViewModel().loadingFlag.getValue(), Boolean.TRUE);
        if (!isLoading) {
            getProfileViewModel().loadingFlag.setValue(Boolean.TRUE);
            Log.d("ProfileFragment", "refreshData: called");
            // Runs in the view model's scope on the IO dispatcher, so the refresh can outlive this
            // view and stops only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(getProfileViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> ProfileRefreshTask.refreshProfileData(this, (Continuation) c));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Stopping here means the trace ends before onResume builds the preference screen and
        // starts the refresh.
        startupTrace.stop();
        // The loading state: an "updating" entry shown while the refresh runs
        getProfileViewModel().loadingFlag.observe(getViewLifecycleOwner(), loading -> {
            // The null check covers any time when the current screen has no entry with this key.
            Preference entry = findPreference("profile_loading");
            if (entry != null) {
                // Boolean.TRUE.equals treats a null value like FALSE and hides the entry.
                entry.setVisible(Boolean.TRUE.equals(loading));
            }
        });
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String key) {
        int logLevel = DebugUtils.logLevel;
        Context logContext = requireContext();
        // Only registers the context with DebugUtils. The preference screen itself is set in
        // onResume.
        DebugUtils.register(logContext);
    }

    public final PlanInfoViewModel getProfileViewModel() {
        // getValue() creates the view model on the first call and returns the same instance after
        // that.
        return (PlanInfoViewModel) this.viewModel.getValue();
    }

    /** Shows a value as the summary of the entry with this key (when the screen has it). */
    public final void setSummary(String key, CharSequence value) {
        Preference entry = findPreference(key);
        if (entry != null) {
            entry.setSummary(value);
        }
    }

    /** Binds the personal data of the cached profile (no row yet: the entries stay empty). */
    private void bindProfileInfo(ProfileInfoRoom info) {
        if (info != null) {
            // A null field clears that entry's summary.
            setSummary("profile_address", info.address);
            setSummary("profile_payment_method", info.paymentMethod);
            setSummary("profile_email", info.email);
        }
    }

    // The loading steps of app/tasks/ProfileRefreshTask, each run on the main thread by its
    // launches.

    public final void showProfileLoading() {
        // Each step is built with a null completion and run by calling invokeSuspend directly, so
        // its body runs at once on the calling thread and its return value is dropped.
        new ProfileLoadingOn(this, null).invokeSuspend(Unit.INSTANCE);
    }

    public final void hideProfileLoading() {
        new ProfileLoadingOff(this, null).invokeSuspend(Unit.INSTANCE);
    }

    public final void showProfileDone() {
        new ProfileLoadingOffRetry(this, null).invokeSuspend(Unit.INSTANCE);
    }

    public final void hidePlanLoading() {
        new ProfileLoadingClearCoroutine(this, null).invokeSuspend(Unit.INSTANCE);
    }

    public final void showPlanDone() {
        new ProfileLoadingResetCoroutine(this, null).invokeSuspend(Unit.INSTANCE);
    }
}
