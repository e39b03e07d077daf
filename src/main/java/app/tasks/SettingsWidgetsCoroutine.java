package app.tasks;

import app.widgets.WidgetUtils;
import com.fentario.ilias.fragments.home.SettingsFragment;

/**
 * Shows the refresh-rate notice only when WidgetUtils.isOnline reports true for the fragment's
 * context.
 */
public final class SettingsWidgetsCoroutine extends w8.h_2 implements c9.p_2 {
    public final SettingsFragment fragment;

    public SettingsWidgetsCoroutine(SettingsFragment settingsFragment, u8.e_2 continuation) {
        super(continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SettingsWidgetsCoroutine settingsWidgetsCoroutine = (SettingsWidgetsCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        settingsWidgetsCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new SettingsWidgetsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        int state = WidgetUtils.state;
        SettingsFragment settingsFragment = this.fragment;
        // Offline, nothing happens and no message is given.
        if (WidgetUtils.isOnline(settingsFragment.V())) {
            l9.t_2 scope = r9.d_2.c0(settingsFragment.getViewModel());
            kotlinx.coroutines.scheduling.d_2 dispatcher = l9.c0_2.a;
            // The dialog is started as a separate coroutine in the view model's scope, so this
            // body returns before it appears.
            q6.a_2.l(scope, kotlinx.coroutines.internal.l_2.a, new SettingsRefreshDialogCoroutine(settingsFragment, null), 2);
        }
        return r8.i_2.a;
    }
}
