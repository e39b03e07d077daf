package app.tasks;

import androidx.preference.EditTextPreference;

import app.database.dao.Credential;

// Shows the account's username in the preference, or clears it when the username is blank.
public final class SetPreferenceTextCoroutine extends w8.h_2 implements c9.p_2 {
    public final EditTextPreference preference;
    public final Credential account;

    public SetPreferenceTextCoroutine(EditTextPreference editTextPreference, Credential credential, u8.e_2 continuation) {
        super(continuation);
        this.preference = editTextPreference;
        this.account = credential;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new SetPreferenceTextCoroutine(this.preference, this.account, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SetPreferenceTextCoroutine coroutine = (SetPreferenceTextCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        EditTextPreference editTextPreference = this.preference;
        // With no preference there is nothing to update, and the credential is ignored.
        if (editTextPreference != null) {
            Credential account = this.account;
            String authentication = null;
            String username;
            if (account != null) {
                username = account.username;
            } else {
                username = null;
            }
            // Blank defaults to true, so a null account and a null username are both treated as
            // blank.
            int zIsBlank = 0x1;
            if (username != null) {
                zIsBlank = k9.h_2.k0(username) ? 0x1 : 0x0;
            }
            // For example, a username of "   " passes null and clears the text, while "user1"
            // passes "user1".
            if (zIsBlank == 0 && account != null) {
                authentication = account.username;
            }
            editTextPreference.A(authentication);
        }
        return r8.i_2.a;
    }
}
