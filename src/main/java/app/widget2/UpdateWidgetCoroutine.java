/*
 * Loads the stored settings row of one widget and hands rendering to WidgetUpdateCoroutine2. The
 * body reads the row by widgetId and closes the database. It then launches the render coroutine in
 * a new MainScope on the main dispatcher, passing manualRefresh and isLoading along unchanged.
 * Debug builds log the start and end of this body.
 */
package app.widget2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.util.Log;

import com.fentario.ilias.widgets.models.WidgetDatabase;

import com.fentario.ilias.BuildConfig;
import app.tasks.HomeSupport;
import app.widget3.Widget;
import app.widget.WidgetUpdater;

public final class UpdateWidgetCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final Context context;
    public final boolean isLoading;
    public final boolean manualRefresh;
    public final int widgetId;

    public UpdateWidgetCoroutine(final int widgetId, final Context context, final Continuation continuation, final boolean manualRefresh, final boolean isLoading) {
        super(2, continuation);
        this.widgetId = widgetId;
        this.context = context;
        this.manualRefresh = manualRefresh;
        this.isLoading = isLoading;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The constructor order is id, context, continuation, manualRefresh, isLoading; swapping
        // the two booleans here would swap them in the render step too.
        return new UpdateWidgetCoroutine(widgetId, context, continuation, manualRefresh, isLoading);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final UpdateWidgetCoroutine coroutine = (UpdateWidgetCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit a = Unit.INSTANCE;
        return coroutine.invokeSuspend(a);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final boolean a = BuildConfig.DEBUG;
        final int id = widgetId;
        if (a) {
            final int zero = WidgetUpdater.ZERO;
            Log.d("e", "updateWidget: id=" + id);
        }
        final Unit a2 = Unit.INSTANCE;
        final Context context = this.context;
        // With no context there is no database to open, so the coroutine ends without touching any
        // widget.
        if (context == null) {
            return a2;
        }
        final WidgetDatabase widgetDatabase = HomeSupport.getWidgetDatabase(context);
        // Whatever the lookup returns, null included, is forwarded; WidgetUpdateCoroutine2 falls
        // back to default styling when it gets null.
        Widget widget = widgetDatabase.getWidgetDao().getWidget(id);
        // close() is called right after the single read, before rendering is handed off.
        widgetDatabase.close();
        // A fresh MainScope is made on each run, and no handle to it or to the launched job is
        // kept. launch supplies its own continuation to WidgetUpdateCoroutine2.create, which is
        // why null is given to the constructor. The row and both flags reach the render step
        // through that constructor.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        CoroutineDispatcher a1 = Dispatchers.getDefault();
        // The render body goes to a new coroutine on the main dispatcher instead of running inline.
        // The "end" log marks the end of this body, not necessarily of the rendering.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WidgetUpdateCoroutine2(
                widget, this.context, this.widgetId, this.manualRefresh, this.isLoading, null));
        if (BuildConfig.DEBUG) {
            final int zero2 = WidgetUpdater.ZERO;
            Log.d("e", "updateWidget::Coroutine: id=" + id + " end");
        }
        return a2;
    }

}
