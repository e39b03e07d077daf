package app.tasks;

import android.widget.Toast;

import app.api.ApiResult;
import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.ServicesFragment;

/**
 * Same steps as ServicesErrorCoroutine: clear the loading flag, then toast on failure.
 */
public final class ServicesFinishCoroutine extends w8.h_2 implements c9.p_2 {
    public final ServicesFragment fragment;
    public final ApiResult result;

    public ServicesFinishCoroutine(ServicesFragment servicesFragment, ApiResult apiResult, u8.e_2 continuation) {
        super(continuation);
        this.fragment = servicesFragment;
        this.result = apiResult;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ServicesFinishCoroutine servicesFinishCoroutine = (ServicesFinishCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        servicesFinishCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ServicesFinishCoroutine(this.fragment, this.result, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        ServicesFragment servicesFragment = this.fragment;
        // Cleared first, so loading ends whatever the result turns out to be.
        servicesFragment.getViewModel().loading.k(Boolean.FALSE);
        boolean z = this.result.success;
        // A successful result, or a null n(), skips the toast.
        if (!z && servicesFragment.n() != null) {
            Toast.makeText(servicesFragment.V(), servicesFragment.s(R.string.message_error_server), 0).show();
        }
        return r8.i_2.a;
    }
}
