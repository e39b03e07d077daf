/*
 * Voicemail list screen. onCreateView inflates the layout and binds its four required views.
 * onViewCreated connects the view model's loadingFlag to both swipe refresh spinners and sets
 * their refresh listeners. onResume installs a new adapter, observes the stored user's voicemail
 * live data with it, and starts a load once, guarded by errorFlag in VoicemailViewModel, which
 * outlives the view. onPause removes the adapter, layout manager and observers and releases the
 * voicemail player, and onDestroyView clears the binding.
 */
package com.fentario.ilias.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.VoiceMailBinding;
import com.fentario.ilias.BuildConfig;
import app.debug.DebugUtils;
import app.lambdas.FragmentLambda;
import app.login.BackStackEntryViewModelStore;
import app.login.CreationExtrasSupplier;
import app.login.OwnerSupplier;
import app.login.ViewModelStoreSupplier;
import androidx.lifecycle.ViewModelKt;
import app.prefs.AppPrefs;
import app.tasks.HomeSupport;
import app.tasks.VoiceMailClickAction;
import app.tasks.VoiceMailDataRefresherKt;
import app.tasks.VoiceMailLoadJob;
import app.tasks.VoiceMailMessageAdapter;
import app.viewmodel.VoicemailViewModel;

import com.fentario.ilias.R;
import com.fentario.ilias.ui.ViewNoElements;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VoiceMailFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    /**
     * Non-null only from a successful onCreateView until onDestroyView. onViewCreated, onResume
     * and onPause dereference it without checks.
     */
    public VoiceMailBinding binding;
    /**
     * Created on the first getVoiceMailViewModel() call.
     */
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public VoiceMailFragment() {
        Function0 ownerProducer = () -> this;
        LazyThreadSafetyMode[] lazyModes = LazyThreadSafetyMode.values();
        // NONE mode takes no lock, so this lazy must be first read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreSupplier(ownerProducer, 6));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VoicemailViewModel.class), new BackStackEntryViewModelStore(ownerLazy, 6),
                new CreationExtrasSupplier(null, 6, ownerLazy), new OwnerSupplier(this, ownerLazy, 6));
    }

    /**
     * Runs VoiceMailDataRefresher on the IO dispatcher and suspends the caller until it ends. If
     * withContext suspends, the COROUTINE_SUSPENDED marker is passed back so the caller is resumed
     * later. Otherwise the refresher's result is dropped and Unit is returned.
     */
    public static final Object loadVoiceMails(VoiceMailFragment fragment, Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> VoiceMailDataRefresherKt.VoiceMailDataRefresher(fragment, (Continuation) c), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false: the container only supplies layout parameters, and the fragment
        // manager adds the returned view.
        View root = inflater.inflate(R.layout.fragment_voice_mail, container, false);

        // resId always holds the id being looked up, so the exception names exactly the missing
        // view; for example, a missing recycler view reports fragment_voicemail_recyclerview.
        int resId = R.id.fragment_voicemail_no_elements_view;
        ViewNoElements fragmentVoicemailNoElementsView = (ViewNoElements) root.findViewById(R.id.fragment_voicemail_no_elements_view);
        if (fragmentVoicemailNoElementsView != null) {
            resId = R.id.fragment_voicemail_recyclerview;
            RecyclerView fragmentVoicemailRecyclerview = (RecyclerView) root.findViewById(R.id.fragment_voicemail_recyclerview);
            if (fragmentVoicemailRecyclerview != null) {
                resId = R.id.fragment_voicemail_swipe_refresh;
                SwipeRefreshLayout fragmentVoicemailSwipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.fragment_voicemail_swipe_refresh);
                if (fragmentVoicemailSwipeRefresh != null) {
                    resId = R.id.fragment_voicemail_swipe_refresh_no_elements;
                    SwipeRefreshLayout fragmentVoicemailSwipeRefreshNoElements = (SwipeRefreshLayout) root.findViewById(R.id.fragment_voicemail_swipe_refresh_no_elements);
                    if (fragmentVoicemailSwipeRefreshNoElements != null) {
                        // The root is cast to LinearLayout, so the layout's root element must be
                        // one.
                        binding = new VoiceMailBinding((LinearLayout) root, fragmentVoicemailNoElementsView, fragmentVoicemailRecyclerview, fragmentVoicemailSwipeRefresh, fragmentVoicemailSwipeRefreshNoElements);
                        LinearLayout linearLayout = (LinearLayout) binding.root;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                        return linearLayout;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(resId);
        // A missing view raises NullPointerException with the resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        VoicemailViewModel voiceMailViewModel = getVoiceMailViewModel();
        String prefsTag = AppPrefs.TAG;
        // The same user id that onResume used, so the removal targets the live data that onResume
        // observed.
        String userId = HomeSupport.getSettingsStore(requireContext()).getUserId();
        LiveData liveMessages = voiceMailViewModel.getVoicemailMessages(userId);
        liveMessages.removeObservers(getViewLifecycleOwner());
        // Binding is cleared last, after the live data call that still uses the view lifecycle
        // owner. Anything reading binding after this and before the next onCreateView will hit
        // null.
        binding = null;
    }

    @Override
    public final void onPause() {
        // The adapter and layout manager are dropped here, and onResume installs new ones. Each
        // onResume therefore starts with a fresh adapter.
        super.onPause();
        ((RecyclerView) binding.recyclerView).setAdapter(null);
        ((RecyclerView) binding.recyclerView).setLayoutManager(null);
        // The same stored user id as onResume, so this removes the observer that onResume added.
        String userId = HomeSupport.getSettingsStore(requireContext()).getUserId();
        getVoiceMailViewModel().getVoicemailMessages(userId).removeObservers(getViewLifecycleOwner());
        HomeSupport.getVoicemailPlayer(requireContext()).release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = requireContext();
        VoiceMailMessageAdapter adapter = new VoiceMailMessageAdapter(context);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        Context layoutContext = requireContext();
        // Vertical and not reversed, so the adapter's first item is shown at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, RecyclerView.VERTICAL, false));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // errorFlag acts as a one-shot guard: null or FALSE means the load has not been started.
        // It is set to TRUE before launching, so later onResume calls skip the load.
        if (getVoiceMailViewModel().errorFlag.getValue() == null || Intrinsics.areEqual(getVoiceMailViewModel().errorFlag.getValue(), Boolean.FALSE)) {
            getVoiceMailViewModel().errorFlag.setValue(Boolean.TRUE);
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(getVoiceMailViewModel());
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Launched on the main dispatcher in the view model scope, so VoiceMailLoadJob starts
            // on the main thread and keeps running across view recreation until the view model is
            // cleared.
            BuildersKt.launch(viewModelScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> new VoiceMailLoadJob(this).run((Continuation) c));
        }
        if (BuildConfig.DEBUG) {
            Log.d("VoiceMailFragment", "onResume binding.fragmentVoicemailRecyclerview.layoutManager=" + ((RecyclerView) binding.recyclerView).getLayoutManager());
        }
        if (BuildConfig.DEBUG) {
            Log.d("VoiceMailFragment", "onResume binding.fragmentVoicemailRecyclerview.adapter=" + ((RecyclerView) binding.recyclerView).getAdapter());
        }
        // A new observer bound to this call's adapter is added on every resume, and onPause
        // removes it.
        VoicemailViewModel voiceMailViewModel = getVoiceMailViewModel();
        String prefsTag = AppPrefs.TAG;
        String userId = HomeSupport.getSettingsStore(requireContext()).getUserId();
        LiveData liveMessages = voiceMailViewModel.getVoicemailMessages(userId);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The observer holds this resume's adapter, so delivered messages go to the adapter
        // currently set on the list.
        FragmentLambda displayMessages = new FragmentLambda(this, 3, adapter);
        liveMessages.observe(lifecycleOwner, displayMessages::invoke);
    }

    /**
     * Relies on onCreateView having set binding. Both refresh layouts share VoiceMailClickAction,
     * told apart by 0 and 1.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int logLevel = DebugUtils.logLevel;
        Context logContext = requireContext();
        DebugUtils.register(logContext);
        LiveData loadingLiveData = getVoiceMailViewModel().loadingFlag;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Both layouts get the same state, whichever of them is on screen. loadingFlag must hold
        // TRUE or FALSE here, since a null value fails when unboxed for setRefreshing.
        Observer observeLoading = loading -> { binding.swipeRefresh.setRefreshing((Boolean) loading); binding.swipeRefreshNoElements.setRefreshing((Boolean) loading); };
        loadingLiveData.observe(lifecycleOwner, observeLoading);
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new VoiceMailClickAction(this, 0));
        ((SwipeRefreshLayout) binding.swipeRefreshNoElements).setOnRefreshListener(new VoiceMailClickAction(this, 1));
    }

    public final VoicemailViewModel getVoiceMailViewModel() {
        return (VoicemailViewModel) this.viewModel.getValue();
    }
}
