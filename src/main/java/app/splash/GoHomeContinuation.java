package app.splash;

import a1.b0_2;
import a1.u_2;

import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;

import c9.p_2;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.others.SplashFragment;

/**
 * Coroutine body that moves from the splash screen to home; it only navigates and never suspends.
 */
public final class GoHomeContinuation extends w8.h_2 implements p_2 {
    public final SplashFragment fragment;

    public GoHomeContinuation(SplashFragment splashFragment, u8.e_2 continuation) {
        super(continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        // Each call builds a fresh instance bound to the same fragment and the given continuation,
        // then runs it with the unit value.
        GoHomeContinuation goHome = (GoHomeContinuation) a(obj, (u8.e_2) continuation);
        r8.i_2 unit = r8.i_2.a;
        goHome.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new GoHomeContinuation(this.fragment, continuation);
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
                navController.j(R.id.action_nav_splash_fragment_to_nav_home_fragment, null, null);
            }
        } catch (IllegalArgumentException e) {
            Log.e("SplashFragment", "goHome: cannot go to home: " + e);
        }
        return r8.i_2.a;
    }
}
