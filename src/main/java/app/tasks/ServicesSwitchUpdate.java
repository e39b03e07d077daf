/*
 * Coroutine step that runs after a service switch request finishes. It clears the screen's loading
 * flag and, when the API result reports failure, sets the switch for key to the opposite of
 * enabled. invoke builds a fresh copy through create and starts it with Unit, so each run gets its
 * own continuation.
 */
package app.tasks;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import app.billing.ApiResult;
import app.util.ActionBar;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.fentario.ilias.fragments.home.ServicesFragment;

public final class ServicesSwitchUpdate extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ServicesFragment fragment;
    public final boolean enabled;
    public final String key;
    public final ApiResult state;

    public ServicesSwitchUpdate(ServicesFragment fragment, ApiResult apiResult, String str, boolean enabled, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
        this.state = apiResult;
        this.key = str;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ServicesSwitchUpdate) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServicesSwitchUpdate(this.fragment, this.state, this.key, this.enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActionBar.throwOnFailure(obj);
        ServicesFragment servicesFragment = this.fragment;
        // Loading is cleared on success and failure alike, before the result is inspected.
        servicesFragment.getViewModel().loading.setValue(Boolean.FALSE);
        // Success leaves the switch as it is; a preference that cannot be found for key is skipped
        // without error.
        if (!this.state.success) {
            TwoStatePreference prefSwitch = (SwitchPreference) servicesFragment.findPreference(this.key);
            if (prefSwitch != null) {
                // For example, a failed request made with enabled true leaves the switch
                // unchecked.
                prefSwitch.setChecked(!this.enabled);
            }
        }
        return Unit.INSTANCE;
    }
}
