package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

/**
 * Sets the services view model's loading flag to true; ServicesFinishCoroutine and
 * ServicesErrorCoroutine set it back to false.
 */
public final class ServicesLoadingOnCoroutine extends w8.h_2 implements c9.p_2 {
    public final ServicesFragment fragment;

    public ServicesLoadingOnCoroutine(ServicesFragment servicesFragment, u8.e_2 continuation) {
        super(continuation);
        this.fragment = servicesFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ServicesLoadingOnCoroutine servicesLoadingOnCoroutine = (ServicesLoadingOnCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        servicesLoadingOnCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ServicesLoadingOnCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        // Only the flag changes here; nothing else in the fragment is touched.
        this.fragment.getViewModel().loading.k(Boolean.TRUE);
        return r8.i_2.a;
    }
}
