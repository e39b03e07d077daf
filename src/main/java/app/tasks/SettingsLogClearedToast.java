package app.tasks;

import android.widget.Toast;

import base.Unit;
import continuations.Continuation;
import functions.SuspendFunction;
import v8.CoroutineSingletons;
import lambdas.ContinuationImpl;

import util.AppUtils;
import com.fentario.ilias.fragments.home.SettingsFragment;

/**
 * Suspend body launched by SettingsClearLog after the log has been cleared. Its only effect is a
 * short toast.
 */
public final class SettingsLogClearedToast extends ContinuationImpl implements SuspendFunction {
    public final SettingsFragment this$0;

    public SettingsLogClearedToast(SettingsFragment settingsFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsLogClearedToast(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        // Duration 0 equals Toast.LENGTH_SHORT. The text is a fixed English string, not a string
        // resource.
        Toast.makeText(this.this$0.V(), "Log cleared", 0).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SettingsLogClearedToast) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
