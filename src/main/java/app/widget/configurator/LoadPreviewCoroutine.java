/*
 * Resolves the account name for a user id off the main thread and hands it to
 * ClearGeneralInfoCoroutine on the main thread. WidgetObserverLambda launches it with
 * Dispatchers.IO each time a user id is ready. invoke creates a fresh copy and runs its body.
 */
package app.widget.configurator;

import androidx.lifecycle.ViewModelKt;

import com.fentario.ilias.fragments.widget_configurator.HomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.util.WidgetUtils;

public final class LoadPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final String userId;

    public LoadPreviewCoroutine(HomeFragment f, String s, Continuation completion) {
        super(2, completion);
        this.fragment = f;
        this.userId = s;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadPreviewCoroutine(fragment, userId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        final LoadPreviewCoroutine coroutine = (LoadPreviewCoroutine) create((CoroutineScope) scope, (Continuation) value);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);

        // Runs on the IO dispatcher the caller chose. The name is passed on through a new
        // main-thread coroutine in the same view model scope, because the LiveData write that
        // follows must not run on this thread.
        final String name = WidgetUtils.resolveUserName(fragment.requireContext(), userId);
        BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getWidgetViewModel()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ClearGeneralInfoCoroutine(fragment, name, userId, null));
        return Unit.INSTANCE;
    }
}
