package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

// Sets the loading flag of the services view model.
public final class ServicesLoadingOnCoroutine2 extends w8.h_2 implements c9.p_2 {
    /**
     * This is the counterpart to the switch coroutines, which set this same flag back to false.
     */
    public final ServicesFragment servicesFragment;

    public ServicesLoadingOnCoroutine2(ServicesFragment servicesFragment, u8.e_2 continuation) {
        super(continuation);
        this.servicesFragment = servicesFragment;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ServicesLoadingOnCoroutine2(this.servicesFragment, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // A fresh instance is built for the given continuation and its body is run at once with
        // the unit value.
        ServicesLoadingOnCoroutine2 coroutine = (ServicesLoadingOnCoroutine2) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        // Sets the flag to true in one step. Nothing in this class clears it again.
        this.servicesFragment.getViewModel().loadingState.k(Boolean.TRUE);
        return r8.i_2.a;
    }
}
