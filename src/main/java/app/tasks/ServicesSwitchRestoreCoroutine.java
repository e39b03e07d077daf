package app.tasks;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import app.api.ApiResult;
import com.fentario.ilias.fragments.home.ServicesFragment;

// Stops loading and, when the request failed, flips the switch back.
public final class ServicesSwitchRestoreCoroutine extends w8.h_2 implements c9.p_2 {
    /**
     * This is the value the user asked for. On failure the switch is set to its opposite.
     */
    public final boolean enabled;
    public final String key;
    public final ApiResult state;
    public final ServicesFragment servicesFragment;

    public ServicesSwitchRestoreCoroutine(ServicesFragment servicesFragment, ApiResult apiResult, String str, boolean z, u8.e_2 continuation) {
        super(continuation);
        this.servicesFragment = servicesFragment;
        this.state = apiResult;
        this.key = str;
        this.enabled = z;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ServicesSwitchRestoreCoroutine(this.servicesFragment, this.state, this.key, this.enabled, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ServicesSwitchRestoreCoroutine coroutine = (ServicesSwitchRestoreCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        ServicesFragment servicesFragment = this.servicesFragment;
        // Loading is cleared before the result is checked, so it ends on success and on failure
        // alike.
        servicesFragment.getViewModel().loadingState.k(Boolean.FALSE);
        if (!this.state.success) {
            // A key absent from the screen yields null, and the failed change is then left as it
            // is.
            TwoStatePreference switchPreference = (SwitchPreference) servicesFragment.e0(this.key);
            if (switchPreference != null) {
                switchPreference.A(!this.enabled);
            }
        }
        return r8.i_2.a;
    }
}
