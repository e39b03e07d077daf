/*
 * Coroutine body that sends the splash fragment on to the login screen, optionally presetting a
 * user id there. invoke creates a copy bound to the given continuation that carries the same
 * fragment and id, and runs it immediately. invokeSuspend completes without suspending, checks
 * that the splash screen is still current, then navigates with or without an argument bundle. An
 * IllegalArgumentException from navigation is logged rather than thrown.
 */
package app.splash;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.others.SplashFragment;

public final class GoLoginContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashFragment fragment;
    public final String userId;

    public GoLoginContinuation(SplashFragment splashFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
        this.userId = str;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is ignored by create; the copy keeps this instance's fragment and
        // userId.
        GoLoginContinuation goLogin = (GoLoginContinuation) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        goLogin.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoLoginContinuation(this.fragment, this.userId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resumption is rethrown before anything else runs.
        ResultKt.throwOnFailure(obj);
        try {
            SplashFragment splashFragment = this.fragment;
            Intrinsics.checkNotNullParameter(splashFragment, "<this>");
            NavController navController = NavHostFragment.findNavController(splashFragment);
            NavDestination destination = navController.getCurrentDestination();
            // Navigate only while the splash screen is still the current destination.
            if (destination != null && destination.getId() == R.id.nav_splash_fragment) {
                // For example, null, "" or "  " navigate with no arguments, while "u42" navigates
                // with a bundle holding "u42" under the key preset_userid.
                String str = this.userId;
                // A blank user id is not passed on to the login screen.
                navController.navigate(R.id.action_nav_splash_fragment_to_nav_login_fragment, str == null || StringsKt.isBlank(str) ? null : BundleKt.bundleOf(new Pair("preset_userid", str)), null);
            }
        } catch (IllegalArgumentException e) {
            Log.e("SplashFragment", "goLogin: cannot go to home: " + e);
        }
        return Unit.INSTANCE;
    }
}
