package com.fentario.ilias.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.j_2;
import androidx.fragment.app.l1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.z_2;

import app.debug.DebugUtils;
import app.lambdas.FragmentLambda;
import app.login.BackStackEntryViewModelStore;
import app.login.CreationExtrasSupplier;
import app.login.OwnerSupplier;
import app.login.ViewModelStoreSupplier;
import app.observers.ObserverWrapper;
import app.prefs.AppPrefs;
import app.tasks.HomeSupport;
import app.tasks.ProfileRefreshTask;
import app.viewmodel.PlanInfoViewModel;

import com.fentario.ilias.R;
import com.google.firebase.perf.metrics.Trace;

import e1.t_2;

import l9.c0_2;
import l9.v_2;

/**
 * Shows the profile and plan info for the stored user. A Firebase Performance trace is started in
 * E and stopped in Q, so it spans creation up to view setup.
 */
public final class ProfileFragment extends t_2 {
    public final ViewModelLazy viewModel;
    public final Trace startupTrace;

    public ProfileFragment() {
        p0_2 ownerProducer = new p0_2(this, 7);
        r8.d_2[] lazyModes = r8.d_2.$VALUES;
        r8.c_2 ownerLazy = i6.b_2.I(new ViewModelStoreSupplier(ownerProducer, 3));
        // ViewModelLazy creates the view model on the first getProfileViewModel call, not when the
        // fragment is constructed.
        viewModel = v_2.m(this, d9.l_2.a(PlanInfoViewModel.class), new BackStackEntryViewModelStore(ownerLazy, 3),
                new CreationExtrasSupplier(null, 3, ownerLazy), new OwnerSupplier(this, ownerLazy, 3));
        y7.b_2.a().getClass();
        // There is one trace per fragment instance. It is started in E and stopped in Q.
        startupTrace = y7.b_2.b("oncreate_fragment_profile");
    }

    /**
     * Always shows a chooser, titled from resources, instead of going straight to a default
     * handler for the uri.
     */
    public static final void openInBrowser(ProfileFragment fragment, String uri) {
        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        String chooserTitle = fragment.s(R.string.fragment_settings_open_web_chooser_title);
        Intent chooserIntent = Intent.createChooser(browserIntent, chooserTitle);
        fragment.c0(chooserIntent);
    }

    @Override
    public final void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        startupTrace.start();
    }

    @Override
    public final void L() {
        N = true;
        String prefsTag = AppPrefs.TAG;
        // Reads the same stored user id that M uses, so both calls below target the live data that
        // M observes.
        String userId = HomeSupport.getSettingsStore(V()).getUserId();
        getProfileViewModel().getProfileInfo(userId).j(v());
        getProfileViewModel().getPlanInfo(userId).j(v());
    }

    @Override
    public final void M() {
        N = true;
        g0(null, R.xml.preferences_profile);
        String prefsTag = AppPrefs.TAG;
        AppPrefs prefs = HomeSupport.getSettingsStore(V());
        z_2 profileLiveData = getProfileViewModel().getProfileInfo(prefs.getUserId());
        l1_2 lifecycleOwner = v();
        j_2 bindProfile = new j_2(this, 3);
        profileLiveData.e(lifecycleOwner, new ObserverWrapper(3, bindProfile));
        z_2 planLiveData = getProfileViewModel().getPlanInfo(prefs.getUserId());
        l1_2 lifecycleOwner2 = v();
        FragmentLambda bindPlan = new FragmentLambda(this, 2, prefs);
        planLiveData.e(lifecycleOwner2, new ObserverWrapper(3, bindPlan));
        // A null flag, never set, counts as not loading. The flag is set to TRUE before the task
        // is launched, so a later M call while it is TRUE starts no second refresh.
        boolean isLoading = getProfileViewModel().loadingFlag.d() != null && i6.b_2.b(getProfileViewModel().loadingFlag.d(), Boolean.TRUE);
        if (!isLoading) {
            getProfileViewModel().loadingFlag.k(Boolean.TRUE);
            Log.d("ProfileFragment", "refreshData: called");
            // Launched on a scope obtained from the view model, not from this fragment's view.
            q6.a_2.l(r9.d_2.c0(getProfileViewModel()), c0_2.b, new ProfileRefreshTask(this, null), 2);
        }
    }

    @Override
    public final void Q(View view, Bundle savedInstanceState) {
        i6.b_2.k("view", view);
        super.Q(view, savedInstanceState);
        startupTrace.stop();
    }

    /**
     * The key is ignored. This only registers the debug helper with the fragment's context.
     */
    @Override
    public final void f0(String key) {
        int logLevel = DebugUtils.logLevel;
        Context logContext = V();
        DebugUtils.register(logContext);
    }

    public final PlanInfoViewModel getProfileViewModel() {
        return (PlanInfoViewModel) this.viewModel.getValue();
    }
}
