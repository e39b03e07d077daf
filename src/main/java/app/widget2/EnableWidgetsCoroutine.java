/*
 * Mirrors the disabling coroutine but passes true as the last argument to
 * WidgetUpdater.updateAllWidgets. The call runs to completion inside one invokeSuspend with no
 * suspension point, so the body finishes before invoke returns.
 */
package app.widget2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.widget.WidgetUpdater;

public final class EnableWidgetsCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final Context context;
    public final boolean enabled;

    public EnableWidgetsCoroutine(final Context context, final boolean enabled, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new EnableWidgetsCoroutine(context, enabled, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Each invoke works on a new instance from create, so this object's fields serve only as a
        // template for later runs.
        return ((EnableWidgetsCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if one was delivered, leaving the widgets untouched.
        ResultKt.throwOnFailure(result);
        WidgetUpdater.updateAllWidgets(context, enabled, true);
        return Unit.INSTANCE;
    }


}
