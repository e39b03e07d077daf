package app.widget2;

import android.content.Context;

import app.widget.WidgetUpdater;

/**
 * Refreshes all widgets with true as the third argument. DisableWidgetsCoroutine differs only by
 * passing false.
 */
public final class EnableWidgetsCoroutine
        extends w8.h_2
        implements c9.p_2 {

    public final Context context;
    public final boolean enabled;

    public EnableWidgetsCoroutine(final Context context, final boolean enabled, final u8.e_2 continuation) {
        super(continuation);
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final u8.e_2 a(final Object o, final u8.e_2 continuation) {
        // Each launch gets a new instance carrying the same context and flag.
        return new EnableWidgetsCoroutine(context, enabled, continuation);
    }

    @Override
    public final Object h(final Object p1, final Object p2) {
        return ((EnableWidgetsCoroutine) this.a((l9.t_2) p1, (u8.e_2) p2)).j(r8.i_2.a);
    }

    @Override
    public final Object j(final Object result) {
        v8.a_2 coroutine_SUSPENDED = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        final int zero = WidgetUpdater.ZERO;
        WidgetUpdater.updateAllWidgets(context, enabled, true);
        return r8.i_2.a;
    }


}
