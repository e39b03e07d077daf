/*
 * Observer callback for several view model values, with kind choosing the behaviour: 0 for a user
 * id, 1 for transparency, 2 for the background theme, and any other value for the data type. For a
 * user id it moves the Room query observers to the new id and starts LoadPreviewCoroutine. For a
 * theme it rebuilds the preview view and schedules AddPreviewViewCoroutine to insert it.
 * lastUserId is per-instance state that lets the user-id branch detach the previous pair of query
 * observers.
 */
package app.widget.configurator;

import android.appwidget.AppWidgetProviderInfo;
import android.transition.TransitionManager;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.widget_configurator.HomeFragment;

import com.fentario.ilias.BuildConfig;
import com.fentario.ilias.databinding.FragmentWidgetConfiguratorHomeBinding;

import app.debug.DebugUtils;


import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import app.widget.WidgetUpdater;

import app.widget2.DataType;
import app.widget2.ThemeMode;

public final class WidgetObserverLambda extends Lambda implements Function1 {
    // 0: user id, 1: transparency, 2: theme, otherwise data type
    public final int kind;
    public final HomeFragment fragment;
    /**
     * The user id whose query observers this instance attached last; null until the first id is
     * handled.
     */
    private String lastUserId;

    public WidgetObserverLambda(HomeFragment f, int k) {
        super(1);
        this.kind = k;
        this.fragment = f;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                // The emitted value is only named here; the id actually used is read back from
                // widgetUserId below.
                final String userId = (String) o;
                Unit result = Unit.INSTANCE;

                if (BuildConfig.DEBUG)
                    Log.d("HomeFragment", "setUserIdData: called, vModel.widgetUserId=" + fragment.getWidgetViewModel().widgetUserId.getValue());
                // Without a context the fragment is not attached, so nothing is done and Unit is
                // still returned.
                if (fragment.getContext() != null && fragment.getContext() != null) {
                    DebugUtils.initialize(fragment.requireContext());

                    final String userIdToUse = (String) fragment.getWidgetViewModel().widgetUserId.getValue();
                    if (BuildConfig.DEBUG)
                        Log.d("HomeFragment", "makeQuery: userIdToUse=" + userIdToUse + " init=" + false);
                    // A null id means no account is chosen yet, so only a debug log may be
                    // written.
                    if (userIdToUse == null) {
                        if (DebugUtils.isDebugEnabled(fragment.requireContext()))
                            Log.d("HomeFragment", "makeQuery: no userId ready to show");
                    } else {
                        // Observers are bound to the view lifecycle, so they go away when the view
                        // is destroyed. The pair for the previous user id is removed first.
                        if (lastUserId != null) {
                            // While the cached ids still equal lastUserId, the cached getters
                            // return the instances the old observers are on, so removing by view
                            // lifecycle owner detaches them.
                            fragment.getWidgetViewModel().getGeneralInfoLiveCached(lastUserId).removeObservers(fragment.getViewLifecycleOwner());
                            fragment.getWidgetViewModel().getThresholdsLiveCached(lastUserId).removeObservers(fragment.getViewLifecycleOwner());
                        }
                        lastUserId = userIdToUse;
                        // Each observer is tied to the view lifecycle. LiveData delivers its
                        // current value to a newly active observer, so a refresh can fire at once
                        // if data is already cached.
                        fragment.getWidgetViewModel().getGeneralInfoLiveCached(userIdToUse).observe(fragment.getViewLifecycleOwner(), new QueryObserverLambda(false, userIdToUse, fragment, 0)::invoke);
                        fragment.getWidgetViewModel().getThresholdsLiveCached(userIdToUse).observe(fragment.getViewLifecycleOwner(), new QueryObserverLambda(false, userIdToUse, fragment, 1)::invoke);

                        // Resolve the account name in the background
                        BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getWidgetViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadPreviewCoroutine(fragment, userIdToUse, null));
                    }
                }

                return result;
            }
            case 1: {
                Integer it = (Integer) o;
                Intrinsics.checkNotNull(it);
                // A null emission fails at checkNotNull above. The flag passed here is true, while
                // the theme branch below passes false.
                int progress = it;
                fragment.setPreviewTransparency(progress, true);

                return Unit.INSTANCE;
            }
            case 2: {
                final ThemeMode theme = (ThemeMode) o;
                Intrinsics.checkNotNull(theme);

                if (BuildConfig.DEBUG) Log.d("HomeFragment", "setPreviewTheme: called");

                // Rebuilding the preview needs a context and the view binding; checkNotNull throws
                // if the binding is already gone.
                if (fragment.getContext() != null) {
                    // Transition view
                    final FragmentWidgetConfiguratorHomeBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    TransitionManager.beginDelayedTransition((LinearLayout) binding.fragmentWidgetConfiguratorHomePreviewContainer);

                    // Instantiate a preview view
                    final FragmentWidgetConfiguratorHomeBinding currentBinding = fragment.getBinding();
                    Intrinsics.checkNotNull(currentBinding);
                    ((LinearLayout) currentBinding.fragmentWidgetConfiguratorHomePreviewContainer).removeAllViews();
                    // Both themes inflate the widget's initialLayout, DARK through
                    // WidgetUpdater.toDarkLayout; widgetInfo must already be set, or checkNotNull
                    // throws. Inflating with a null root leaves the new view without a parent, so
                    // it can be added to the container later.
                    switch (theme) {
                        case LIGHT: {
                            final Object widgetInfo = fragment.getWidgetViewModel().widgetInfo.getValue();
                            Intrinsics.checkNotNull(widgetInfo);
                            fragment.previewView = fragment.getLayoutInflater().inflate(((AppWidgetProviderInfo) widgetInfo).initialLayout, null);
                            break;
                        }
                        case DARK: {
                            final Object widgetInfo = fragment.getWidgetViewModel().widgetInfo.getValue();
                            Intrinsics.checkNotNull(widgetInfo);
                            fragment.previewView = fragment.getLayoutInflater().inflate(WidgetUpdater.toDarkLayout(((AppWidgetProviderInfo) widgetInfo).initialLayout), null);
                            break;
                        }
                        default:
                            // Unreachable for LIGHT and DARK; only a further ThemeMode constant
                            // would reach it.
                            throw new NoWhenBranchMatchedException();
                    }

                    // Set transparency if already set
                    if (fragment.getWidgetViewModel().transparency.getValue() != null) {
                        final Object transparency = fragment.getWidgetViewModel().transparency.getValue();
                        Intrinsics.checkNotNull(transparency);
                        fragment.setPreviewTransparency(((Number) transparency).intValue(), false);
                    }

                    // Add widget when ready
                    BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getWidgetViewModel()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new AddPreviewViewCoroutine(fragment, null));

                    // Change last_update string
                    final TextView textView = fragment.previewView != null ? (TextView) fragment.previewView.findViewById(R.id.widget_last_update) : null;
                    // AddPreviewViewCoroutine is dispatched through Dispatchers.Main instead of
                    // running inline, so this text is set on previewView before the view is added.
                    // A layout without that id leaves the text unchanged.
                    if (textView != null) {
                        textView.setText(fragment.getString(R.string.activity_widget_configurator_only_preview_notice));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final DataType type = (DataType) o;
                Intrinsics.checkNotNull(type);
                if (BuildConfig.DEBUG) Log.d("HomeFragment", "setPreviewDataType: called: type=" + type);

                if (fragment.getContext() != null) {
                    // The emitted type is only logged. The refresh uses the current widgetUserId,
                    // and a null id only leads to a debug log.
                    final String userId = (String) fragment.getWidgetViewModel().widgetUserId.getValue();
                    if (userId == null) {
                        if (DebugUtils.isDebugEnabled(fragment.requireContext()))
                            Log.d("HomeFragment", "makeQuery: no userId ready to show");
                    } else {
                        fragment.refreshWidgetData(userId);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
