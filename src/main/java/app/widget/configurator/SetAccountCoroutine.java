/*
 * Stores the first account id in the shared view model on the main thread.
 * PopulatePreferencesCoroutine launches it with Dispatchers.Main after filling the account
 * preference.
 */
package app.widget.configurator;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfiguratorPreferencesFragment fragment;
    public final ArrayList accountIds;

    public SetAccountCoroutine(ConfiguratorPreferencesFragment context, ArrayList ids, Continuation completion) {
        super(2, completion);
        this.fragment = context;
        this.accountIds = ids;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetAccountCoroutine(fragment, accountIds, completion);
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        final SetAccountCoroutine coroutine = (SetAccountCoroutine) create((CoroutineScope) scope, (Continuation) value);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);

        // accountIds must be non-empty, or get(0) throws IndexOutOfBoundsException; the launcher
        // only starts this when credentials exist. setValue requires the main thread, hence the
        // launcher's dispatcher choice.
        fragment.getViewModel().widgetUserId.setValue((String) accountIds.get(0));

        return Unit.INSTANCE;
    }
}
