/*
 * Coroutine body that moves the splash fragment on to the home screen through its navigation
 * controller. invoke builds a fresh copy through create, bound to the given continuation, and runs
 * it at once. invokeSuspend never returns the suspended marker, so each run finishes its
 * navigation before returning Unit. Navigation failures raised as IllegalArgumentException are
 * logged instead of being thrown to the caller.
 */
package app.splash;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.others.SplashFragment;

public final class GoHomeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashFragment fragment;

    public GoHomeContinuation(SplashFragment splashFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create ignores its first argument; only the fragment is carried into the new instance.
        GoHomeContinuation goHome = (GoHomeContinuation) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        goHome.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoHomeContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, its exception is rethrown here
        // before any navigation.
        ResultKt.throwOnFailure(obj);
        try {
            SplashFragment splashFragment = this.fragment;
            Intrinsics.checkNotNullParameter(splashFragment, "<this>");
            NavController navController = NavHostFragment.findNavController(splashFragment);
            NavDestination destination = navController.getCurrentDestination();
            // Navigate only while the splash screen is still the current destination.
            if (destination != null && destination.getId() == R.id.nav_splash_fragment) {
                // navigate throws IllegalArgumentException when the action cannot be reached from
                // the current destination, which the catch below turns into a log line.
                navController.navigate(R.id.action_nav_splash_fragment_to_nav_home_fragment, null, null);
            }
        } catch (IllegalArgumentException e) {
            Log.e("SplashFragment", "goHome: cannot go to home: " + e);
        }
        return Unit.INSTANCE;
    }
}
