package app.tasks;

import android.content.DialogInterface;

import builders.BuildersKt;

import com.fentario.ilias.fragments.home.ServicesFragment;

import coroutines.CoroutineScope;
import coroutines.Dispatchers;

import functions.SuspendFunction;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import model.OptionDataCeilingKey;
import model.OptionKey;
import model.OptionKey2;
import model.OptionPayNumbersKey;
import model.WidgetType;

import util.DBUtil;

/**
 * Handles a dialog button press. It passes the preference change to two coroutines in the scope
 * returned for the fragment's view model.
 */
public final class ServicesPreferenceClickListener implements DialogInterface.OnClickListener {
    public final ServicesFragment fragment;
    public final PreferenceType preferenceType;
    public final String currentLoggedUserId;
    public final String preferenceKey;
    public final OptionKey2 preferenceLoader;
    public final OptionPayNumbersKey preferenceOwner;
    public final WidgetType widgetType;
    public final SuspendFunction preferenceState;
    public final OptionKey preferenceValues;
    public final boolean enabled;
    public final OptionDataCeilingKey preferenceSaver;

    public ServicesPreferenceClickListener(ServicesFragment fragment, PreferenceType preferenceType, String currentLoggedUserId, OptionKey preferenceValues, boolean enabled, SuspendFunction preferenceState, WidgetType widgetType, OptionPayNumbersKey preferenceOwner, OptionDataCeilingKey preferenceSaver, OptionKey2 preferenceLoader, String preferenceKey) {
        this.fragment = fragment;
        this.preferenceType = preferenceType;
        this.currentLoggedUserId = currentLoggedUserId;
        this.preferenceValues = preferenceValues;
        this.enabled = enabled;
        this.preferenceState = preferenceState;
        this.widgetType = widgetType;
        this.preferenceOwner = preferenceOwner;
        this.preferenceSaver = preferenceSaver;
        this.preferenceLoader = preferenceLoader;
        this.preferenceKey = preferenceKey;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ServicesFragment f = this.fragment;
        PreferenceType t = this.preferenceType;
        String s = this.currentLoggedUserId;
        OptionKey k = this.preferenceValues;
        boolean b = this.enabled;
        SuspendFunction fn = this.preferenceState;
        WidgetType w = this.widgetType;
        String s2 = this.preferenceKey;
        // If the fragment no longer has an activity, nothing is launched and the click has no
        // effect.
        if (f.getActivity() != null) {
            CoroutineScope scope = DBUtil.getViewModelScope(f.getViewModel());
            // launch returns at once, so this main-dispatcher coroutine and the one below are not
            // ordered relative to each other.
            BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, new ServicesLoadingOnCoroutine2(f, null), 2);
            CoroutineScope scope2 = DBUtil.getViewModelScope(f.getViewModel());
            // The second coroutine runs on Dispatchers.IO and receives every captured value. This
            // listener reads none of them after this point.
            BuildersKt.launch(scope2, Dispatchers.IO, new LoadServicesCoroutine(t, f, s, k, b, fn, w, this.preferenceOwner, this.preferenceSaver, this.preferenceLoader, s2, null), 2);
        }
    }
}
