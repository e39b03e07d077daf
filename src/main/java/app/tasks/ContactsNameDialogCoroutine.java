package app.tasks;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import gms.client.DialogUtils;
import app.login.DialogDismissListener;
import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.SettingsFragment;

// Turns off the contacts names switch and explains why in a dialog.
public final class ContactsNameDialogCoroutine extends w8.h_2 implements c9.p_2 {
    /**
     * Holds the fragment strongly, so the fragment is reachable until the dialog has been shown.
     */
    public final SettingsFragment settingsFragment;

    public ContactsNameDialogCoroutine(SettingsFragment settingsFragment, u8.e_2 continuation) {
        super(continuation);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ContactsNameDialogCoroutine(this.settingsFragment, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ContactsNameDialogCoroutine coroutine = (ContactsNameDialogCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        SettingsFragment settingsFragment = this.settingsFragment;
        // The switch is looked up twice under the same key, and each result is null-checked on its
        // own.
        Preference switchPreference = (SwitchPreference) settingsFragment.e0("settings_general_contacts_names");
        if (switchPreference != null) {
            switchPreference.u(false);
        }
        TwoStatePreference switchPreference2 = (SwitchPreference) settingsFragment.e0("settings_general_contacts_names");
        if (switchPreference2 != null) {
            switchPreference2.A(false);
        }
        Context contextRequireContext = settingsFragment.V();
        String string = settingsFragment.s(R.string.fragment_settings_general_app_contacts_name_title);
        // The alert text takes two format arguments, the last-numbers option title and the service
        // name, in that order.
        String string2 = settingsFragment.t(R.string.fragment_settings_general_app_contacts_alert_message,
                settingsFragment.s(R.string.fragment_services_options_last_numbers), settingsFragment.s(R.string.fragment_services_name));
        i6.b_2.j("getString(...)", string2);
        Spanned spannedD;
        // From API 24 g8.e_2.d is used. Older devices use the one-argument Html.fromHtml, which is
        // deprecated from API 24 onward.
        if (Build.VERSION.SDK_INT >= 24) {
            spannedD = g8.e_2.d(string2);
            i6.b_2.j("fromHtml(...)", spannedD);
        } else {
            spannedD = Html.fromHtml(string2);
            i6.b_2.j("fromHtml(...)", spannedD);
        }
        // The dismissal goes to DialogDismissListener with case 4. The trailing boolean and number
        // are passed as they stand.
        DialogUtils.showMessageDialog(contextRequireContext, string, null, spannedD, settingsFragment.s(R.string.dialog_action_ok), null, new DialogDismissListener(4), null, true, 2980);
        return r8.i_2.a;
    }
}
