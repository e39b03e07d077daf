package app.tasks;

import android.util.Log;

import util.AppUtils;
import support.BuildConfig;
import com.fentario.ilias.fragments.home.SettingsFragment;
import functions.SuspendFunction;
import builders.BuildersKt;
import base.Unit;
import checks.Intrinsics;
import continuations.Continuation;
import v8.CoroutineSingletons;
import lambdas.ContinuationImpl;

import java.io.File;

/**
 * Suspend body that collects logcat into a file and shares it. Failures are reported by toast and
 * by log instead of propagating.
 */
public final class SettingsSendLog extends ContinuationImpl implements SuspendFunction {
    public final SettingsFragment this$0;

    public SettingsSendLog(SettingsFragment settingsFragment, Continuation continuation) {
        super(continuation);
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
        // This sits outside the try, so a failed resume value still propagates.
        AppUtils.throwOnFailure(obj);
        try {
            Log.d("SettingsFragment", "settings_developer_send_log: started to collect logcat");
            File file = BuildConfig.collectLogcat(settingsFragment.V(), null);
            AppUtils.shareFile(settingsFragment.V(), file);
        } catch (Exception e) {
            // Only Exception is caught, and Errors still propagate. The toast runs in a new scope
            // on the l_2 dispatcher, apart from this coroutine.
            BuildersKt.launch(Intrinsics.createScope(), kotlinx.coroutines.internal.l_2.a, new SettingsLogShareError(settingsFragment, e, null), 2);
            Log.e("SettingsFragment", "settings_developer_send_log: cannot collect and share logcat: " + e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SettingsSendLog) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
