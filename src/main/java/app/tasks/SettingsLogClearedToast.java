/*
 * A coroutine body launched by SettingsClearLog. It shows a short "Log cleared" toast for the
 * SettingsFragment, does nothing else and never suspends.
 */
package app.tasks;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import com.fentario.ilias.fragments.home.SettingsFragment;

public final class SettingsLogClearedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment this$0;

    public SettingsLogClearedToast(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the fragment reference into a new instance for the given continuation.
        return new SettingsLogClearedToast(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming the coroutine is rethrown, and then no toast appears.
        ResultKt.throwOnFailure(obj);
        // requireContext() throws IllegalStateException if the fragment has lost its context by
        // the time this runs.
        Toast.makeText(this.this$0.requireContext(), "Log cleared", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates and runs a fresh instance for each call.
        return ((SettingsLogClearedToast) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
