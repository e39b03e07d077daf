package app.tasks;

import androidx.preference.EditTextPreference;

import app.database.dao.Credential;
import app.prefs.AppPrefs;
import app.util.WidgetUtils;
import com.fentario.ilias.fragments.home.SettingsFragment;

// Loads the stored credential of the current user and hands it to the preference.
public final class SettingsContactsCoroutine extends w8.h_2 implements c9.p_2 {
    public final SettingsFragment settingsFragment;
    public final EditTextPreference preference;
    public final AppPrefs preferencesManager;

    public SettingsContactsCoroutine(SettingsFragment settingsFragment, AppPrefs appPrefs, EditTextPreference editTextPreference, u8.e_2 continuation) {
        super(continuation);
        this.settingsFragment = settingsFragment;
        this.preferencesManager = appPrefs;
        this.preference = editTextPreference;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new SettingsContactsCoroutine(this.settingsFragment, this.preferencesManager, this.preference, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SettingsContactsCoroutine coroutine = (SettingsContactsCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        int i = WidgetUtils.INIT;
        SettingsFragment settingsFragment = this.settingsFragment;
        // The credential is read inside this coroutine and may be null. In that case the follow-up
        // coroutine clears the preference text.
        Credential credentialLoadCredential = WidgetUtils.loadCredential(settingsFragment.V(), this.preferencesManager.getUserId());
        l9.t_2 coroutineScopeViewModelScope = r9.d_2.c0(settingsFragment.getViewModel());
        kotlinx.coroutines.scheduling.d_2 dispatcher = l9.c0_2.a;
        // The preference is updated in a separate coroutine launched in the scope taken from the
        // fragment's view model. This body returns without waiting for it.
        q6.a_2.l(coroutineScopeViewModelScope, kotlinx.coroutines.internal.l_2.a, new SetPreferenceTextCoroutine(this.preference, credentialLoadCredential, null), 2);
        return r8.i_2.a;
    }
}
