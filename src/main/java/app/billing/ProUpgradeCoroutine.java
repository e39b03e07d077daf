/*
 * Coroutine body that calls Navigator.navigate with the stored fragment and activity and the code
 * 4. invoke creates a fresh instance with the given continuation and runs invokeSuspend once. The
 * body never suspends, so the work is done in that call.
 */
package app.billing;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProUpgradeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Fragment fragment;
    public final Activity activity;

    public ProUpgradeCoroutine(Fragment fragment, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProUpgradeCoroutine(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProUpgradeCoroutine coroutine = (ProUpgradeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is discarded, and Unit is returned regardless.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before anything else runs.
        ResultKt.throwOnFailure(obj);
        Activity activity = this.activity;
        Fragment fragment = this.fragment;
        // When both fragment and activity are null the call is skipped. Either one alone is enough
        // to navigate.
        if (fragment != null || activity != null) {
            String navigatorTag = Navigator.TAG;
            Navigator.navigate(fragment, activity, null, 4);
        }
        return Unit.INSTANCE;
    }
}
