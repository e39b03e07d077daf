/*
 * Runs one widget refresh pass as a coroutine body that never suspends. invoke builds a fresh copy
 * bound to the given continuation and runs invokeSuspend at once, which hands the stored context
 * and flag to WidgetUpdater.updateAllWidgets with false as the last argument.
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

public final class DisableWidgetsCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final Context context;
    public final boolean enabled;

    public DisableWidgetsCoroutine(final Context context, final boolean enabled, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.enabled = enabled;
    }

    /**
     * create copies the captured context and flag into a new instance; the scope argument is not
     * kept.
     */
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DisableWidgetsCoroutine(context, this.enabled, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((DisableWidgetsCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any widget work.
        ResultKt.throwOnFailure(result);

        WidgetUpdater.updateAllWidgets(context, enabled, false);


        return Unit.INSTANCE;
    }



}
