package app.tasks;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import api.ApiResult;
import app.util.ActionBar;
import continuations.Continuation;
import suspending.ContinuationImpl;

import com.fentario.ilias.fragments.home.ServicesFragment;

/**
 * Coroutine step run after a service switch request returns; invoke builds a fresh copy through
 * create and runs it with Unit.
 */
public final class ServicesSwitchUpdate extends ContinuationImpl implements functions.SuspendFunction {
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
        return ((ServicesSwitchUpdate) create((dispatch.CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(results.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServicesSwitchUpdate(this.fragment, this.state, this.key, this.enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActionBar.throwOnFailure(obj);
        ServicesFragment servicesFragment = this.fragment;
        // Loading is cleared whether or not the request succeeded.
        servicesFragment.getViewModel().loading.k(Boolean.FALSE);
        // On failure the switch gets the opposite of the requested value; a preference not found
        // under key is skipped.
        if (!this.state.success) {
            TwoStatePreference prefSwitch = (SwitchPreference) servicesFragment.e0(this.key);
            if (prefSwitch != null) {
                prefSwitch.A(!this.enabled);
            }
        }
        return results.Unit.INSTANCE;
    }
}
