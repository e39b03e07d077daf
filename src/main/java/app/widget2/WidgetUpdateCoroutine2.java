package app.widget2;

import android.content.Context;

import androidx.appcompat.widget.c0_2;

import app.widget3.Widget;
import app.widget.WidgetUpdater;

/**
 * Converts a stored Widget row into a display config and renders one widget.
 */
public final class WidgetUpdateCoroutine2
        extends w8.h_2
        implements c9.p_2 {

    public final Context context;
    public final boolean isLoading;
    public final boolean manualRefresh;
    public final Widget widgetEntity;
    public final int widgetId;


    public WidgetUpdateCoroutine2(final Widget widgetEntity, final Context context, final int widgetId, final boolean manualRefresh, final boolean isLoading, final u8.e_2 continuation) {
        super(continuation);
        this.widgetEntity = widgetEntity;
        this.context = context;
        this.widgetId = widgetId;
        this.manualRefresh = manualRefresh;
        this.isLoading = isLoading;
    }

    @Override
    public final u8.e_2 a(final Object o, final u8.e_2 continuation) {
        return new WidgetUpdateCoroutine2(widgetEntity, context, widgetId, manualRefresh, isLoading, continuation);
    }

    @Override
    public final Object h(final Object p1, final Object p2) {
        return ((WidgetUpdateCoroutine2) this.a((l9.t_2) p1, (u8.e_2) p2)).j(r8.i_2.a);
    }

    @Override
    public final Object j(final Object result) {
        v8.a_2 coroutine_SUSPENDED = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        final boolean loading = isLoading;
        final boolean manualRefresh2 = manualRefresh;
        final int id = widgetId;
        final Context context = this.context;
        if (widgetEntity != null) {
            final int zero = WidgetUpdater.ZERO;
            String name;
            // Each null column gets a default. The label becomes empty, source "local", alpha 255,
            // theme "light" and size "normal".
            if ((name = widgetEntity.label) == null) {
                name = "";
            }
            String name2;
            if ((name2 = widgetEntity.source) == null) {
                name2 = "local";
            }
            // valueOf throws IllegalArgumentException when the text does not match a constant name
            // exactly.
            final WidgetSource widgetSource = WidgetSource.valueOf(name2);
            Integer alpha;
            final int n = (alpha = widgetEntity.alpha) != null ? alpha.intValue() : 255;
            String totalOrder;
            if ((totalOrder = widgetEntity.theme) == null) {
                totalOrder = "light";
            }
            final WidgetTheme widgetTheme = WidgetTheme.valueOf(totalOrder);
            String normal;
            if ((normal = widgetEntity.size) == null) {
                normal = "normal";
            }
            // The argument order is label, source, alpha, theme, size. UpdateWidgetDataCoroutine
            // reads them back from c_3, d, b, e and f.
            final c0_2 config = new c0_2(name, widgetSource, n, widgetTheme, WidgetSize.valueOf(normal));
            WidgetUpdater.updateWidgetCore(context, id, config, manualRefresh2, loading);
        } else {
            final int zero2 = WidgetUpdater.ZERO;
            // With no stored row, the widget is drawn with an empty label, LOCAL, 255, LIGHT and
            // NORMAL.
            WidgetUpdater.updateWidgetCore(context, id, new c0_2("", WidgetSource.LOCAL, 255, WidgetTheme.LIGHT, WidgetSize.NORMAL), manualRefresh2, loading);
        }
        return r8.i_2.a;
    }


}
