package app.tasks;

import app.database.dao.Credential;
import app.prefs.AppPrefs;
import app.widgets.WidgetUtils;
import com.fentario.ilias.fragments.home.BalanceFragment;

/**
 * Looks up the stored user's credential, then starts BalanceTitleCoroutine in the view model's
 * scope to show its name.
 */
public final class BalanceLoadCoroutine extends w8.h_2 implements c9.p_2 {
    public final BalanceFragment fragment;

    public BalanceLoadCoroutine(BalanceFragment balanceFragment, u8.e_2 continuation) {
        super(continuation);
        this.fragment = balanceFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        BalanceLoadCoroutine balanceLoadCoroutine = (BalanceLoadCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        balanceLoadCoroutine.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new BalanceLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        String prefsKey = AppPrefs.PREFS_KEY;
        BalanceFragment balanceFragment = this.fragment;
        AppPrefs appPrefs = HomeSupport.getSettingsStore(balanceFragment.V());
        int state = WidgetUtils.state;
        // The lookup may find nothing; the title coroutine is passed null and handles it.
        Credential findCredential = WidgetUtils.findCredential(balanceFragment.V(), appPrefs.getUserId());
        l9.t_2 scope = r9.d_2.c0(balanceFragment.getViewModel());
        kotlinx.coroutines.scheduling.d_2 dispatcher = l9.c0_2.a;
        // The title update runs as a separate coroutine, so this body returns before the text is
        // set.
        q6.a_2.l(scope, kotlinx.coroutines.internal.l_2.a, new BalanceTitleCoroutine(balanceFragment, findCredential, null), 2);
        return r8.i_2.a;
    }
}
