/*
 * Shows a one-button informational dialog about the widget refresh rate on the settings screen. It
 * has a title, a notice text and an OK action, all read from the fragment's string resources when
 * it runs. SettingsWidgetsCoroutine launches it on the main dispatcher. create rebinds the
 * fragment to a new continuation, and invoke runs the body once without suspending.
 */
package app.tasks;

import app.login.DialogDismissListener;
import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.SettingsFragment;
import gms.client.DialogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsRefreshDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment fragment;

    public SettingsRefreshDialogCoroutine(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsRefreshDialogCoroutine settingsRefreshDialogCoroutine = (SettingsRefreshDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // No suspension happens in the body, so invoke always returns Unit after the dialog call.
        settingsRefreshDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsRefreshDialogCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsFragment settingsFragment = this.fragment;
        // requireContext throws if the fragment is detached, so this must run while it is
        // attached; the other arguments are passed to DialogUtils.showDialog exactly as written.
        DialogUtils.showDialog(settingsFragment.requireContext(), settingsFragment.getString(R.string.fragment_settings_widgets_refresh_rate), settingsFragment.getString(R.string.fragment_settings_widgets_refresh_rate_notice), null, settingsFragment.getString(R.string.dialog_action_ok), null, new DialogDismissListener(3), null, false, 4008);
        return Unit.INSTANCE;
    }
}
