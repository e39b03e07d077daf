/*
 * Unchecks the contacts-names switch of a SettingsFragment when launched on the main thread.
 * ContactsPermissionCoroutine starts it when the fragment has no context. Unlike
 * ContactsNameDialogCoroutine, it does not disable the switch, shows no dialog, and needs no
 * Context or resources.
 */
package app.tasks;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.fentario.ilias.fragments.home.SettingsFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DisableContactsNamesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose preference is unchecked. Only findPreference is called on it.
     */
    public final SettingsFragment settingsFragment;

    public DisableContactsNamesCoroutine(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisableContactsNamesCoroutine(this.settingsFragment, continuation);
    }

    /**
     * Runs the body right away on a new instance. The body never suspends, so Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        DisableContactsNamesCoroutine coroutine = (DisableContactsNamesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A missing key leaves nothing to change. The cast requires the key to name a
        // SwitchPreference.
        TwoStatePreference switchPreference = (SwitchPreference) this.settingsFragment.findPreference("settings_general_contacts_names");
        if (switchPreference != null) {
            switchPreference.setChecked(false);
        }
        return Unit.INSTANCE;
    }
}
