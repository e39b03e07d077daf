package app.billing;

import android.app.Activity;

public final class ProUpgradeCoroutine extends w8.h_2 implements c9.p_2 {
    public final androidx.fragment.app.a0_2 fragment;
    public final Activity activity;

    public ProUpgradeCoroutine(androidx.fragment.app.a0_2 fragment, Activity activity, u8.e_2 continuation) {
        super(continuation);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        return new ProUpgradeCoroutine(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ProUpgradeCoroutine coroutine = (ProUpgradeCoroutine) a((l9.t_2) obj, (u8.e_2) obj2);
        r8.i_2 unit = r8.i_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        Activity activity = this.activity;
        androidx.fragment.app.a0_2 fragment = this.fragment;
        if (fragment != null || activity != null) {
            String navigatorTag = Navigator.TAG;
            Navigator.navigate(fragment, activity, null, 4);
        }
        return r8.i_2.a;
    }
}
