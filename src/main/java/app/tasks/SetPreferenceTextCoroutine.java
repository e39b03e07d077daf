/*
 * Writes a credential's name into an EditTextPreference when launched, on the main thread, by
 * SettingsContactsCoroutine. The preference and the credential may both be null. A null preference
 * skips everything, while a null credential, a null name or a blank name all end in setText(null).
 */
package app.tasks;

import androidx.preference.EditTextPreference;

import app.database.dao.Credential;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

// Shows the account's username in the preference, or clears it when the username is blank.
public final class SetPreferenceTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Preference to update; null makes the body do nothing.
     */
    public final EditTextPreference preference;
    /**
     * Credential loaded by the caller. It may be null when none is stored.
     */
    public final Credential account;

    public SetPreferenceTextCoroutine(EditTextPreference editTextPreference, Credential credential, Continuation continuation) {
        super(2, continuation);
        this.preference = editTextPreference;
        this.account = credential;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetPreferenceTextCoroutine(this.preference, this.account, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetPreferenceTextCoroutine coroutine = (SetPreferenceTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EditTextPreference editTextPreference = this.preference;
        if (editTextPreference != null) {
            Credential account = this.account;
            String authentication = null;
            String username;
            if (account != null) {
                username = account.name;
            } else {
                username = null;
            }
            // zIsBlank is an int flag: 1 for an absent or blank name, 0 for a real one. It starts
            // at 1, so a null name counts as blank.
            int zIsBlank = 0x1;
            if (username != null) {
                zIsBlank = StringsKt.isBlank(username) ? 0x1 : 0x0;
            }
            // Example: the name "  " leaves the flag at 1 and the text null. The name "user1" sets
            // the flag to 0 and the text to "user1".
            if (zIsBlank == 0 && account != null) {
                authentication = account.name;
            }
            editTextPreference.setText(authentication);
        }
        return Unit.INSTANCE;
    }
}
