/*
 * Reacts to a dialog button press on the services screen by starting two coroutines in the
 * fragment's view model scope. ServicesLoadingOnCoroutine2 runs on the main dispatcher, and
 * LoadServicesCoroutine runs on the IO dispatcher with every value captured at construction. The
 * fields are final, so each press reuses the same service type, user id, option keys, callback and
 * preference key. Nothing starts when the fragment has no activity.
 */
package app.tasks;

import android.content.DialogInterface;

import kotlinx.coroutines.BuildersKt;

import com.fentario.ilias.fragments.home.ServicesFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;

import model.OptionDataCeilingKey;
import model.OptionKey;
import model.OptionKey2;
import model.OptionPayNumbersKey;
import model.ServiceKey;

import androidx.lifecycle.ViewModelKt;

public final class ServicesPreferenceClickListener implements DialogInterface.OnClickListener {
    public final ServicesFragment fragment;
    public final ServiceType preferenceType;
    public final String currentLoggedUserId;
    public final String preferenceKey;
    public final OptionKey2 preferenceLoader;
    public final OptionPayNumbersKey preferenceOwner;
    public final ServiceKey widgetType;
    public final Function2 preferenceState;
    public final OptionKey preferenceValues;
    public final boolean enabled;
    public final OptionDataCeilingKey preferenceSaver;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must follow
     * this signature rather than the field list.
     */
    public ServicesPreferenceClickListener(ServicesFragment fragment, ServiceType preferenceType, String currentLoggedUserId, OptionKey preferenceValues, boolean enabled, Function2 preferenceState, ServiceKey widgetType, OptionPayNumbersKey preferenceOwner, OptionDataCeilingKey preferenceSaver, OptionKey2 preferenceLoader, String preferenceKey) {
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
        ServiceType t = this.preferenceType;
        String s = this.currentLoggedUserId;
        OptionKey k = this.preferenceValues;
        boolean b = this.enabled;
        Function2 fn = this.preferenceState;
        ServiceKey w = this.widgetType;
        String s2 = this.preferenceKey;
        // Without an attached activity neither coroutine is launched, so a press after the
        // fragment detaches is dropped.
        if (f.getActivity() != null) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(f.getViewModel());
            // The two launches are independent jobs on different dispatchers; starting the
            // main-dispatcher one first does not make it finish before the IO work begins.
            BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ServicesLoadingOnCoroutine2(f, null));
            CoroutineScope scope2 = ViewModelKt.getViewModelScope(f.getViewModel());
            // A new LoadServicesCoroutine is built for each run and invoked with the launch's
            // continuation; the scope argument is not used.
            BuildersKt.launch(scope2, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope3, c) -> new LoadServicesCoroutine(t, f, s, k, b, fn, w, this.preferenceOwner, this.preferenceSaver, this.preferenceLoader, s2).invoke((Continuation) c));
        }
    }
}
