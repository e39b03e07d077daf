/*
 * A coroutine body for the settings screen. It collects logcat output into a file through
 * ActionBar.collectLogcat and hands that file to ActionBar.shareFile. If either step throws an
 * Exception, SettingsLogShareError is launched on the main dispatcher and the error is logged, so
 * the coroutine itself still completes normally.
 */
package app.tasks;

import android.util.Log;

import app.util.ActionBar;
import kotlin.ResultKt;
import com.fentario.ilias.fragments.home.SettingsFragment;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SettingsSendLog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment this$0;

    public SettingsSendLog(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsSendLog(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SettingsFragment settingsFragment = this.this$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming the coroutine is rethrown outside the try, so it does not
        // become a toast.
        ResultKt.throwOnFailure(obj);
        try {
            Log.d("SettingsFragment", "settings_developer_send_log: started to collect logcat");
            File file = ActionBar.collectLogcat(settingsFragment.requireContext(), null);
            // shareFile is reached only when collectLogcat returned without throwing.
            ActionBar.shareFile(settingsFragment.requireContext(), file);
        } catch (Exception e) {
            // Only Exception is caught, and Errors still propagate. The toast runs in a new scope
            // on the main dispatcher, apart from this coroutine.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SettingsLogShareError(settingsFragment, e, null));
            // launch returns without waiting, so this log line can be written before the toast
            // appears.
            Log.e("SettingsFragment", "settings_developer_send_log: cannot collect and share logcat: " + e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Every call builds a new instance and runs it at once.
        return ((SettingsSendLog) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
