/*
 * Runs after a services request finishes. It ends the loading state and, if the ApiResult reports
 * failure, sets the named switch back to the opposite of the value the user chose. The fields
 * carry what this needs from the request: the result, the preference key and the requested value.
 * It reverses the loadingState true written by ServicesLoadingOnCoroutine2.
 */
package app.tasks;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import app.billing.ApiResult;
import com.fentario.ilias.fragments.home.ServicesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

// Stops loading and, when the request failed, flips the switch back.
public final class ServicesSwitchRestoreCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    /**
     * Value the user tried to set. On failure the switch is set to its inverse.
     */
    public final boolean enabled;
    /**
     * Preference key. It must name a SwitchPreference because of the cast below.
     */
    public final String key;
    /**
     * Outcome of the request; only its success flag is read.
     */
    public final ApiResult state;
    public final ServicesFragment servicesFragment;

    public ServicesSwitchRestoreCoroutine(ServicesFragment servicesFragment, ApiResult apiResult, String str, boolean z, Continuation continuation) {
        super(continuation);
        this.servicesFragment = servicesFragment;
        this.state = apiResult;
        this.key = str;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServicesSwitchRestoreCoroutine(this.servicesFragment, this.state, this.key, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServicesSwitchRestoreCoroutine coroutine = (ServicesSwitchRestoreCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ServicesFragment servicesFragment = this.servicesFragment;
        // The loading state is cleared first, whether the request succeeded or failed.
        servicesFragment.getViewModel().loadingState.setValue(Boolean.FALSE);
        // Example: the user turns a service on, so enabled is true. If success is false, the
        // switch is set back to unchecked; if success is true, it stays on. A key that is not
        // found changes nothing.
        if (!this.state.success) {
            TwoStatePreference switchPreference = (SwitchPreference) servicesFragment.findPreference(this.key);
            if (switchPreference != null) {
                switchPreference.setChecked(!this.enabled);
            }
        }
        return Unit.INSTANCE;
    }
}
