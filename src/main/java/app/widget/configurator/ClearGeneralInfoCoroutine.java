/*
 * Applies a resolved account name on the main thread. LoadPreviewCoroutine resolves the name on an
 * IO thread and then launches this with Dispatchers.Main, so the LiveData write happens where
 * setValue is allowed.
 */
package app.widget.configurator;

import com.fentario.ilias.fragments.widget_configurator.HomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearGeneralInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final String name;
    public final String userId;

    public ClearGeneralInfoCoroutine(HomeFragment f, String n, String u, Continuation completion) {
        super(2, completion);
        this.fragment = f;
        this.name = n;
        this.userId = u;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearGeneralInfoCoroutine(fragment, name, userId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        final ClearGeneralInfoCoroutine coroutine = (ClearGeneralInfoCoroutine) create((CoroutineScope) scope, (Continuation) value);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        final HomeFragment homeFragment = fragment;

        // MutableLiveData.setValue must run on the main thread, which the launching dispatcher
        // provides. The refresh comes after the title is set, so it runs with the new title in
        // place.
        homeFragment.getWidgetViewModel().widgetTitle.setValue(name);
        homeFragment.refreshWidgetData(userId);
        return Unit.INSTANCE;
    }
}
