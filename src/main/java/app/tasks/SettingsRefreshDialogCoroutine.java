package app.tasks;

import app.login.DialogDismissListener;
import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.SettingsFragment;
import gms.client.DialogUtils;

/**
 * Shows a notice about the widget refresh rate, with an OK button only.
 */
public final class SettingsRefreshDialogCoroutine extends w8.h_2 implements c9.p_2 {
    public final SettingsFragment fragment;

    public SettingsRefreshDialogCoroutine(SettingsFragment settingsFragment, u8.e_2 continuation) {
        super(continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SettingsRefreshDialogCoroutine settingsRefreshDialogCoroutine = (SettingsRefreshDialogCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        settingsRefreshDialogCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new SettingsRefreshDialogCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        SettingsFragment settingsFragment = this.fragment;
        // The title, message and button text are read from the fragment's resources when the body
        // runs.
        DialogUtils.showDialog(settingsFragment.V(), settingsFragment.s(R.string.fragment_settings_widgets_refresh_rate), settingsFragment.s(R.string.fragment_settings_widgets_refresh_rate_notice), null, settingsFragment.s(R.string.dialog_action_ok), null, new DialogDismissListener(3), null, false, 4008);
        return r8.i_2.a;
    }
}
