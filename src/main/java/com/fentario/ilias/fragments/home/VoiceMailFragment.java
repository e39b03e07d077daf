package com.fentario.ilias.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j_2;
import androidx.fragment.app.l1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.VoiceMailBinding;
import app.config.BuildConfig;
import app.debug.DebugUtils;
import app.lambdas.FragmentLambda;
import app.login.BackStackEntryViewModelStore;
import app.login.CreationExtrasSupplier;
import app.login.OwnerSupplier;
import app.login.ViewModelStoreSupplier;
import app.observers.ObserverWrapper;
import app.prefs.AppPrefs;
import app.tasks.HomeSupport;
import app.tasks.VoiceMailClickAction;
import app.tasks.VoiceMailDataRefresher;
import app.tasks.VoiceMailLoadJob;
import app.tasks.VoiceMailMessageAdapter;
import app.viewmodel.VoicemailViewModel;

import com.fentario.ilias.R;
import com.fentario.ilias.ui.ViewNoElements;

import l9.c0_2;
import l9.t_2;
import l9.v_2;

/**
 * Lists voicemail messages. The list and the empty-state view each sit in their own refresh
 * layout, so both states can be pulled to refresh.
 */
public final class VoiceMailFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    public VoiceMailBinding binding;
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public VoiceMailFragment() {
        p0_2 ownerProducer = new p0_2(this, 10);
        r8.d_2[] lazyModes = r8.d_2.$VALUES;
        r8.c_2 ownerLazy = i6.b_2.I(new ViewModelStoreSupplier(ownerProducer, 6));
        viewModel = v_2.m(this, d9.l_2.a(VoicemailViewModel.class), new BackStackEntryViewModelStore(ownerLazy, 6),
                new CreationExtrasSupplier(null, 6, ownerLazy), new OwnerSupplier(this, ownerLazy, 6));
    }

    /**
     * Runs VoiceMailDataRefresher on c0_2.b and waits for it. Returns the suspension marker while
     * suspended, otherwise the unit value; the refresher's own result is dropped.
     */
    public static final Object loadVoiceMails(VoiceMailFragment fragment, u8.e_2 continuation) {
        Object result = q6.a_2.s(c0_2.b, new VoiceMailDataRefresher(fragment, null), continuation);
        return result == v8.a_2.COROUTINE_SUSPENDED ? result : r8.i_2.a;
    }

    @Override
    public final void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        i6.b_2.k("inflater", inflater);
        // attachToRoot is false: the container only supplies layout params, and the caller
        // attaches the view.
        View root = inflater.inflate(R.layout.fragment_voice_mail, container, false);

        // resId always names the view being looked up, so the exception names the first missing
        // one. For example, if the recycler view is absent, the message ends with its resource
        // name.
        int resId = R.id.fragment_voicemail_no_elements_view;
        ViewNoElements fragmentVoicemailNoElementsView = (ViewNoElements) a4.a_2.g(root, R.id.fragment_voicemail_no_elements_view);
        if (fragmentVoicemailNoElementsView != null) {
            resId = R.id.fragment_voicemail_recyclerview;
            RecyclerView fragmentVoicemailRecyclerview = (RecyclerView) a4.a_2.g(root, R.id.fragment_voicemail_recyclerview);
            if (fragmentVoicemailRecyclerview != null) {
                resId = R.id.fragment_voicemail_swipe_refresh;
                SwipeRefreshLayout fragmentVoicemailSwipeRefresh = (SwipeRefreshLayout) a4.a_2.g(root, R.id.fragment_voicemail_swipe_refresh);
                if (fragmentVoicemailSwipeRefresh != null) {
                    resId = R.id.fragment_voicemail_swipe_refresh_no_elements;
                    SwipeRefreshLayout fragmentVoicemailSwipeRefreshNoElements = (SwipeRefreshLayout) a4.a_2.g(root, R.id.fragment_voicemail_swipe_refresh_no_elements);
                    if (fragmentVoicemailSwipeRefreshNoElements != null) {
                        // The binding is created only when all four views were found. Otherwise no
                        // binding is set and the method throws below.
                        binding = new VoiceMailBinding((LinearLayout) root, fragmentVoicemailNoElementsView, fragmentVoicemailRecyclerview, fragmentVoicemailSwipeRefresh, fragmentVoicemailSwipeRefreshNoElements);
                        LinearLayout linearLayout = (LinearLayout) binding.root;
                        i6.b_2.j("getRoot(...)", linearLayout);
                        return linearLayout;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void H() {
        N = true;
        VoicemailViewModel voiceMailViewModel = getVoiceMailViewModel();
        String prefsTag = AppPrefs.TAG;
        String userId = HomeSupport.getSettingsStore(V()).getUserId();
        z_2 liveMessages = voiceMailViewModel.getVoicemailMessages(userId);
        liveMessages.j(v());
        // Binding is cleared last, after the live data call that still uses the view lifecycle
        // owner. Anything reading binding after this and before the next F will hit null.
        binding = null;
    }

    @Override
    public final void L() {
        // The adapter and layout manager are dropped here, and M installs new ones. Each M
        // therefore starts with a fresh adapter.
        N = true;
        ((RecyclerView) binding.recyclerView).setAdapter(null);
        ((RecyclerView) binding.recyclerView).setLayoutManager(null);
        HomeSupport.getSubscriptionStore(V()).release();
    }

    @Override
    public final void M() {
        N = true;
        Context context = V();
        VoiceMailMessageAdapter adapter = new VoiceMailMessageAdapter(context);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        Context layoutContext = V();
        // Orientation 1 is RecyclerView.VERTICAL.
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // errorFlag acts as a one-shot guard: null or FALSE means the load has not been started.
        // It is set to TRUE before launching, so later M calls skip the load.
        if (getVoiceMailViewModel().errorFlag.d() == null || i6.b_2.b(getVoiceMailViewModel().errorFlag.d(), Boolean.FALSE)) {
            getVoiceMailViewModel().errorFlag.k(Boolean.TRUE);
            t_2 viewModelScope = r9.d_2.c0(getVoiceMailViewModel());
            kotlinx.coroutines.scheduling.d_2 dispatcher = c0_2.a;
            q6.a_2.l(viewModelScope, kotlinx.coroutines.internal.l_2.a, new VoiceMailLoadJob(this, null), 2);
        }
        if (BuildConfig.DEBUG) {
            Log.d("VoiceMailFragment", "onResume binding.fragmentVoicemailRecyclerview.layoutManager=" + ((RecyclerView) binding.recyclerView).getLayoutManager());
        }
        if (BuildConfig.DEBUG) {
            Log.d("VoiceMailFragment", "onResume binding.fragmentVoicemailRecyclerview.adapter=" + ((RecyclerView) binding.recyclerView).getAdapter());
        }
        // A new observer bound to this call's adapter is added on every M call.
        VoicemailViewModel voiceMailViewModel = getVoiceMailViewModel();
        String prefsTag = AppPrefs.TAG;
        String userId = HomeSupport.getSettingsStore(V()).getUserId();
        z_2 liveMessages = voiceMailViewModel.getVoicemailMessages(userId);
        l1_2 lifecycleOwner = v();
        FragmentLambda displayMessages = new FragmentLambda(this, 3, adapter);
        liveMessages.e(lifecycleOwner, new ObserverWrapper(6, displayMessages));
    }

    /**
     * Relies on F having set binding. Both refresh layouts share VoiceMailClickAction, told apart
     * by 0 and 1.
     */
    @Override
    public final void Q(View view, Bundle savedInstanceState) {
        i6.b_2.k("view", view);
        int logLevel = DebugUtils.logLevel;
        Context logContext = V();
        DebugUtils.register(logContext);
        z_2 loadingLiveData = getVoiceMailViewModel().loadingFlag;
        l1_2 lifecycleOwner = v();
        j_2 observeLoading = new j_2(this, 4);
        loadingLiveData.e(lifecycleOwner, new ObserverWrapper(6, observeLoading));
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new VoiceMailClickAction(this, 0));
        ((SwipeRefreshLayout) binding.swipeRefreshNoElements).setOnRefreshListener(new VoiceMailClickAction(this, 1));
    }

    public final VoicemailViewModel getVoiceMailViewModel() {
        return (VoicemailViewModel) this.viewModel.getValue();
    }
}
