package app.tasks;

import com.fentario.ilias.fragments.home.ProfileFragment;

// Resets the loading flag of the profile view model.
public final class ProfileLoadingClearCoroutine extends w8.h_2 implements c9.p_2 {
    /**
     * Held strongly until the body runs, so the fragment is reachable for the coroutine's whole
     * lifetime.
     */
    public final ProfileFragment profileFragment;

    public ProfileLoadingClearCoroutine(ProfileFragment profileFragment, u8.e_2 continuation) {
        super(continuation);
        this.profileFragment = profileFragment;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ProfileLoadingClearCoroutine(this.profileFragment, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // A fresh instance is built for the given continuation and its body is run at once with
        // the unit value.
        ProfileLoadingClearCoroutine coroutine = (ProfileLoadingClearCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        // There is no suspension point before or after this write, so the body finishes in a
        // single step.
        this.profileFragment.getProfileViewModel().loading.k(Boolean.FALSE);
        return r8.i_2.a;
    }
}
