package app.tasks;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.fentario.ilias.fragments.home.SettingsFragment;

/**
 * Used when the contacts names switch must be turned off without showing the explaining dialog.
 */
public final class DisableContactsNamesCoroutine extends w8.h_2 implements c9.p_2 {
    public final SettingsFragment settingsFragment;

    public DisableContactsNamesCoroutine(SettingsFragment settingsFragment, u8.e_2 continuation) {
        super(continuation);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new DisableContactsNamesCoroutine(this.settingsFragment, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        DisableContactsNamesCoroutine coroutine = (DisableContactsNamesCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        // A key absent from the screen yields null and nothing changes. A preference of another
        // type under this key throws ClassCastException at the cast.
        TwoStatePreference switchPreference = (SwitchPreference) this.settingsFragment.e0("settings_general_contacts_names");
        if (switchPreference != null) {
            switchPreference.A(false);
        }
        return r8.i_2.a;
    }
}
