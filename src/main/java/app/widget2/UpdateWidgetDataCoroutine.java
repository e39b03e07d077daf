package app.widget2;

import android.content.Context;

import androidx.appcompat.widget.c0_2;

import com.fentario.ilias.widgets.models.WidgetDatabase;

import i1.w_2;

import app.tasks.HomeSupport;
import app.widget3.Widget;
import app.widget3.WidgetDataBuilder;

/**
 * Coroutine body that writes one widget's configuration to the widget database.
 */
public final class UpdateWidgetDataCoroutine
        extends w8.h_2
        implements c9.p_2 {

    public final Context context;
    public final c0_2 widgetData;
    public final int widgetId;

    public UpdateWidgetDataCoroutine(final int widgetId, final c0_2 widgetData, final Context context, final u8.e_2 continuation) {
        super(continuation);
        this.widgetId = widgetId;
        this.widgetData = widgetData;
        this.context = context;
    }

    @Override
    public final u8.e_2 a(final Object o, final u8.e_2 continuation) {
        return new UpdateWidgetDataCoroutine(widgetId, widgetData, context, continuation);
    }

    @Override
    public final Object h(final Object p1, final Object p2) {
        // Makes a fresh instance bound to the given continuation and runs its body at once.
        return ((UpdateWidgetDataCoroutine) this.a((l9.t_2) p1, (u8.e_2) p2)).j(r8.i_2.a);
    }

    @Override
    public final Object j(final Object result) {
        final Object coroutine_SUSPENDED = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(result);
        // The new row is built from the in-memory config before the database is read, so the
        // stored values do not feed into it.
        final Widget widget = new Widget(this.widgetId, (String) this.widgetData.c_3, ((WidgetTheme) this.widgetData.e).name(), ((WidgetSource) this.widgetData.d).name(), new Integer(this.widgetData.b), ((WidgetSize) this.widgetData.f).name());
        WidgetDatabase GeneratedApplicationContext = HomeSupport.getWidgetDatabase(context);
        final Object loadWidget = GeneratedApplicationContext.getWidgetDao().loadWidget(this.widgetId);
        // An existing row is saved back as loaded before the new row is written.
        if (loadWidget != null) {
            GeneratedApplicationContext.getWidgetDao().saveWidget((Widget) loadWidget);
        }
        WidgetDataBuilder widgetDao = GeneratedApplicationContext.getWidgetDao();
        Widget[] elements = new Widget[]{ widget };

        ((w_2) widgetDao.value).b();
        ((w_2) widgetDao.value).c();
        // m() sits in finally, so it runs even when J or p throws. p() runs only if J returns
        // normally.
        try {

            ((i1.d_2) widgetDao.extra).J(elements);
            ((w_2) widgetDao.value).p();
        } finally {
            ((w_2) widgetDao.value).m();
        }

        GeneratedApplicationContext.e();
        return r8.i_2.a;
    }
}
