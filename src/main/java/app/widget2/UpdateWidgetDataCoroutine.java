/*
 * Saves one widget's style settings as a database row keyed by widgetId. The body turns the
 * StyleHolder fields into a Widget entity, deletes any row already stored for that id, and inserts
 * the new row inside a Room transaction. It then closes the database, all within one invokeSuspend
 * call.
 */
package app.widget2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.appcompat.widget.StyleHolder;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.fentario.ilias.widgets.models.WidgetDatabase;


import app.tasks.HomeSupport;
import app.widget3.Widget;
import app.widget3.WidgetDataBuilder;

public final class UpdateWidgetDataCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final Context context;
    public final StyleHolder widgetData;
    public final int widgetId;

    public UpdateWidgetDataCoroutine(final int widgetId, final StyleHolder widgetData, final Context context, final Continuation continuation) {
        super(2, continuation);
        this.widgetId = widgetId;
        this.widgetData = widgetData;
        this.context = context;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new UpdateWidgetDataCoroutine(widgetId, widgetData, context, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((UpdateWidgetDataCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The holder's theme, source and size fields are cast to ThemeMode, DataType and
        // WidgetSize and stored by enum name. A holder carrying other types throws
        // ClassCastException before the database is opened. WidgetUpdateCoroutine2 later turns the
        // names back into enums with valueOf.
        final Widget widget = new Widget(this.widgetId, (String) this.widgetData.userId, ((ThemeMode) this.widgetData.theme).name(), ((DataType) this.widgetData.source).name(), new Integer(this.widgetData.alpha), ((WidgetSize) this.widgetData.size).name());
        WidgetDatabase widgetDatabase = HomeSupport.getWidgetDatabase(context);
        final Object loadWidget = widgetDatabase.getWidgetDao().getWidget(this.widgetId);
        // An existing row is deleted before the new row is written.
        if (loadWidget != null) {
            widgetDatabase.getWidgetDao().deleteWidget((Widget) loadWidget);
        }
        // The casts below treat the dao as a pair: first is the RoomDatabase that owns the
        // transaction, and second is the insertion adapter that writes the entities.
        WidgetDataBuilder widgetDao = widgetDatabase.getWidgetDao();
        // The single row goes in through an array; the insert runs only after Room's guard against
        // opening a blocking transaction inside a suspending one.
        Widget[] elements = new Widget[]{ widget };

        ((RoomDatabase) widgetDao.first).assertNotSuspendingTransaction();
        ((RoomDatabase) widgetDao.first).beginTransaction();
        // endTransaction sits in finally, so it runs even when insert throws. The transaction
        // is marked successful only if insert returns normally.
        try {

            ((EntityInsertionAdapter) widgetDao.second).insert(elements);
            ((RoomDatabase) widgetDao.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) widgetDao.first).endTransaction();
        }

        // The database is closed after the transaction ends; if the insert throws, the exception
        // leaves before this close runs.
        widgetDatabase.close();
        return Unit.INSTANCE;
    }
}
