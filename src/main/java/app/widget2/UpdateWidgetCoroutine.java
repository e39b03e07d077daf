package app.widget2;

import android.content.Context;
import android.util.Log;

import com.fentario.ilias.widgets.models.WidgetDatabase;

import app.config.BuildConfig;
import app.tasks.HomeSupport;
import app.widget3.Widget;
import app.widget.WidgetUpdater;

/**
 * Loads one widget's stored settings and hands rendering to a separate WidgetUpdateCoroutine2
 * body.
 */
public final class UpdateWidgetCoroutine
        extends w8.h_2
        implements c9.p_2 {

    public final Context context;
    public final boolean isLoading;
    public final boolean manualRefresh;
    public final int widgetId;

    public UpdateWidgetCoroutine(final int widgetId, final Context context, final u8.e_2 continuation, final boolean manualRefresh, final boolean isLoading) {
        super(continuation);
        this.widgetId = widgetId;
        this.context = context;
        this.manualRefresh = manualRefresh;
        this.isLoading = isLoading;
    }

    @Override
    public final u8.e_2 a(final Object o, final u8.e_2 continuation) {
        return new UpdateWidgetCoroutine(widgetId, context, continuation, manualRefresh, isLoading);
    }

    @Override
    public final Object h(final Object p1, final Object p2) {
        final UpdateWidgetCoroutine coroutine = (UpdateWidgetCoroutine) this.a((l9.t_2) p1, (u8.e_2) p2);
        r8.i_2 a = r8.i_2.a;
        return coroutine.j(a);
    }

    @Override
    public final Object j(final Object result) {
        v8.a_2 coroutine_SUSPENDED = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        final boolean a = BuildConfig.debug;
        final int id = widgetId;
        if (a) {
            final int zero = WidgetUpdater.ZERO;
            Log.d("e", "updateWidget: id=" + id);
        }
        final r8.i_2 a2 = r8.i_2.a;
        final Context context = this.context;
        // Without a context nothing is loaded or launched, and the body just completes.
        if (context == null) {
            return a2;
        }
        final WidgetDatabase generatedApplicationContext = HomeSupport.getWidgetDatabase(context);
        // loadWidget may return null. In that case WidgetUpdateCoroutine2 falls back to default
        // settings.
        Widget appWidgetId = generatedApplicationContext.getWidgetDao().loadWidget(id);
        // e() is called right after the single read, before rendering is handed off.
        generatedApplicationContext.e();
        kotlinx.coroutines.internal.b_2 scope = i6.b_2.a();
        kotlinx.coroutines.scheduling.d_2 a1 = l9.c0_2.a;
        // The render body goes to q6.a_2.l with a null continuation instead of running inline. The
        // "end" log marks the end of this body, not necessarily of the rendering.
        q6.a_2.l(scope, kotlinx.coroutines.internal.l_2.a, new WidgetUpdateCoroutine2(
                appWidgetId, this.context, this.widgetId, this.manualRefresh, this.isLoading, null), 2);
        if (BuildConfig.debug) {
            final int zero2 = WidgetUpdater.ZERO;
            Log.d("e", "updateWidget::Coroutine: id=" + id + " end");
        }
        return a2;
    }

}
