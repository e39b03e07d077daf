package app.tasks;

import android.widget.Toast;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import api.ApiResult;
import app.util.ActionBar;
import continuations.Continuation;
import suspending.ContinuationImpl;

import com.fentario.ilias.fragments.home.ServicesFragment;

/**
 * Same as ServicesSwitchUpdate, plus a toast with the server's message on failure.
 */
public final class ServicesSwitchUpdateWithToast extends ContinuationImpl implements functions.SuspendFunction {
    public final ServicesFragment fragment;
    public final boolean enabled;
    public final String key;
    public final ApiResult state;

    public ServicesSwitchUpdateWithToast(ServicesFragment servicesFragment, ApiResult apiResult, String str, boolean enabled, Continuation continuation) {
        super(continuation);
        this.fragment = servicesFragment;
        this.state = apiResult;
        this.key = str;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ServicesSwitchUpdateWithToast) create((dispatch.CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(results.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServicesSwitchUpdateWithToast(this.fragment, this.state, this.key, this.enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActionBar.throwOnFailure(obj);
        ServicesFragment servicesFragment = this.fragment;
        // Loading is cleared whether or not the request succeeded.
        servicesFragment.getViewModel().loading.k(Boolean.FALSE);
        ApiResult apiResult = this.state;
        // On failure the switch gets the opposite of the requested value; a preference not found
        // under key is skipped.
        if (!apiResult.success) {
            TwoStatePreference prefSwitch = (SwitchPreference) servicesFragment.e0(this.key);
            if (prefSwitch != null) {
                prefSwitch.A(!this.enabled);
            }
            String str = apiResult.message;
            // The toast is shown only for a failed result that carries a message; 0 is
            // Toast.LENGTH_SHORT.
            if (str != null) {
                Toast.makeText(servicesFragment.V(), str, 0).show();
            }
        }
        return results.Unit.INSTANCE;
    }
}
