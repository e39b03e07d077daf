/*
 * A coroutine body for the settings screen. It clears the device log buffer with logcat -c,
 * deletes log.txt in the app's files directory and then launches SettingsLogClearedToast on the
 * main dispatcher. Any Throwable from these steps is rethrown unchanged through sneakyThrow,
 * including a checked IOException or InterruptedException.
 */
package app.tasks;

import android.content.Context;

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

public final class SettingsClearLog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment this$0;

    public SettingsClearLog(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsClearLog(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // requireContext() runs first, so a fragment with no context throws
            // IllegalStateException before logcat starts.
            Context context = this.this$0.requireContext();
            // The logcat process is waited for, so the clearing has finished when the toast
            // appears.
            Process process = Runtime.getRuntime().exec("logcat -c");
            try {
                process.getOutputStream().close();
                process.waitFor();
            } finally {
                process.getInputStream().close();
                process.getErrorStream().close();
                process.destroy();
            }
            String path = context.getFilesDir().getPath() + "/log.txt";
            // delete() returns false for a missing file and that result is ignored, so an absent
            // log.txt is not an error.
            new File(path).delete();
            // The toast runs in a new scope on the main dispatcher, apart from this coroutine.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SettingsLogClearedToast(this.this$0, null));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw is never reached; it only lets the method
            // end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Passes checked exceptions such as the IOException of exec on without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance and runs it with Unit.
        return ((SettingsClearLog) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
