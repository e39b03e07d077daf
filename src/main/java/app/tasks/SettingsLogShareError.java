/*
 * A coroutine body launched by SettingsSendLog when collecting or sharing the log fails. It shows
 * a short toast that names the caught exception.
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

public final class SettingsLogShareError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment this$0;
    public final Exception $e;

    public SettingsLogShareError(SettingsFragment settingsFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsFragment;
        this.$e = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The exception is carried into the copy along with the fragment.
        return new SettingsLogShareError(this.this$0, this.$e, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming the coroutine is rethrown before the toast.
        ResultKt.throwOnFailure(obj);
        // The exception is appended through its toString(), so the toast shows its class name and
        // message. requireContext() throws if the fragment has no context.
        Toast.makeText(this.this$0.requireContext(), "Cannot collect and share log: " + this.$e, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SettingsLogShareError) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
