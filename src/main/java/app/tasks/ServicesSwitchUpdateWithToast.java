/*
 * Works like the plain switch update but also shows the failure message. It clears the loading
 * flag and, when the API result failed, sets the switch for key to !enabled and toasts the
 * result's message if it has one. invoke copies itself through create and runs with Unit.
 */
package app.tasks;

import android.widget.Toast;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import app.billing.ApiResult;
import app.util.ActionBar;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.fentario.ilias.fragments.home.ServicesFragment;

public final class ServicesSwitchUpdateWithToast extends ContinuationImpl implements Function2<Object, Object, Object> {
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
        return ((ServicesSwitchUpdateWithToast) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServicesSwitchUpdateWithToast(this.fragment, this.state, this.key, this.enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActionBar.throwOnFailure(obj);
        ServicesFragment servicesFragment = this.fragment;
        // Loading is cleared whatever the outcome, before the result is checked.
        servicesFragment.getViewModel().loading.setValue(Boolean.FALSE);
        ApiResult apiResult = this.state;
        if (!apiResult.success) {
            TwoStatePreference prefSwitch = (SwitchPreference) servicesFragment.findPreference(this.key);
            if (prefSwitch != null) {
                // For example, a failed request made with enabled false leaves the switch checked.
                prefSwitch.setChecked(!this.enabled);
            }
            String str = apiResult.message;
            // A failure with no message reverts the switch without any toast; requireContext
            // throws if the fragment is no longer attached.
            if (str != null) {
                Toast.makeText(servicesFragment.requireContext(), str, Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
