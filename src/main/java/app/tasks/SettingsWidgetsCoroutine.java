/*
 * Checks connectivity for the settings screen and, only when Utils.isOnline reports true, launches
 * SettingsRefreshDialogCoroutine on the main dispatcher in the settings view model's scope. When
 * offline it does nothing. The launch does not wait: this body returns Unit at once, and the
 * dialog coroutine is cancelled if the view model's scope is cleared before it runs.
 */
package app.tasks;

import util.Utils;
import com.fentario.ilias.fragments.home.SettingsFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

public final class SettingsWidgetsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment fragment;

    public SettingsWidgetsCoroutine(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsWidgetsCoroutine settingsWidgetsCoroutine = (SettingsWidgetsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        settingsWidgetsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsWidgetsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsFragment settingsFragment = this.fragment;
        // requireContext throws when the fragment is detached, so this coroutine must start while
        // the fragment is attached.
        if (Utils.isOnline(settingsFragment.requireContext())) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(settingsFragment.getViewModel());
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The main dispatcher is needed because the launched body shows a dialog.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SettingsRefreshDialogCoroutine(settingsFragment, null));
        }
        return Unit.INSTANCE;
    }
}
