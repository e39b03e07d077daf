package app.splash;

import a1.b0_2;
import a1.u_2;

import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;

import c9.p_2;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.others.SplashFragment;

/**
 * Coroutine body that moves from the splash screen to login, optionally presetting a user id.
 */
public final class GoLoginContinuation extends w8.h_2 implements p_2 {
    public final SplashFragment fragment;
    public final String userId;

    public GoLoginContinuation(SplashFragment splashFragment, String str, u8.e_2 continuation) {
        super(continuation);
        this.fragment = splashFragment;
        this.userId = str;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        GoLoginContinuation goLogin = (GoLoginContinuation) a(obj, (u8.e_2) continuation);
        r8.i_2 unit = r8.i_2.a;
        goLogin.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        // fragment and userId are carried into the new instance so each run navigates with the
        // same values.
        return new GoLoginContinuation(this.fragment, this.userId, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        try {
            SplashFragment splashFragment = this.fragment;
            i6.b_2.k("<this>", splashFragment);
            int i = NavHostFragment.k0;
            u_2 navController = p7.e_2.k(splashFragment);
            b0_2 destination = navController.f();
            // Navigate only while the splash screen is still the current destination.
            if (destination != null && destination.q == R.id.nav_splash_fragment) {
                // A non-blank id is passed under the key "preset_userid" for the login screen to
                // read.
                String str = this.userId;
                // A blank user id is not passed on to the login screen.
                navController.j(R.id.action_nav_splash_fragment_to_nav_login_fragment, str == null || k9.h_2.k0(str) ? null : r9.d_2.p(new r8.e_2("preset_userid", str)), null);
            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught; it is logged and the coroutine still
            // returns unit.
            Log.e("SplashFragment", "goLogin: cannot go to home: " + e);
        }
        return r8.i_2.a;
    }
}
