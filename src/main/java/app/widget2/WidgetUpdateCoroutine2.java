/*
 * Turns a stored widget row into a StyleHolder and renders the widget with it. The body fills any
 * null column with a default and converts the stored names back to the DataType, ThemeMode and
 * WidgetSize enums. It passes the result, with the id and both refresh flags, to
 * WidgetUpdater.updateWidgetCore. With no row at all it renders with the same defaults.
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

import app.widget3.Widget;
import app.widget.WidgetUpdater;

public final class WidgetUpdateCoroutine2
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final Context context;
    public final boolean isLoading;
    public final boolean manualRefresh;
    public final Widget widgetEntity;
    public final int widgetId;


    public WidgetUpdateCoroutine2(final Widget widgetEntity, final Context context, final int widgetId, final boolean manualRefresh, final boolean isLoading, final Continuation continuation) {
        super(2, continuation);
        this.widgetEntity = widgetEntity;
        this.context = context;
        this.widgetId = widgetId;
        this.manualRefresh = manualRefresh;
        this.isLoading = isLoading;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // create passes the captured row, context, id and both flags to a new instance bound to
        // the given continuation.
        return new WidgetUpdateCoroutine2(widgetEntity, context, widgetId, manualRefresh, isLoading, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((WidgetUpdateCoroutine2) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final boolean loading = isLoading;
        final boolean manualRefresh2 = manualRefresh;
        final int id = widgetId;
        final Context context = this.context;
        // A null row yields exactly the config that a row with every column null produces, so both
        // paths render identically.
        if (widgetEntity != null) {
            String label;
            // Each null column gets a default. The label becomes empty, source "LOCAL", alpha 255,
            // theme "LIGHT" and size "NORMAL".
            if ((label = widgetEntity.userId) == null) {
                label = "";
            }
            String dataTypeName;
            if ((dataTypeName = widgetEntity.dataType) == null) {
                dataTypeName = "LOCAL";
            }
            // valueOf throws IllegalArgumentException when the stored name matches no constant, so
            // an unknown value stops the render before updateWidgetCore is reached.
            final DataType widgetSource = DataType.valueOf(dataTypeName);
            Integer alpha;
            // A stored transparency is used unchanged; only a missing one becomes 255.
            final int transparency = (alpha = widgetEntity.transparency) != null ? alpha.intValue() : 255;
            String themeName;
            if ((themeName = widgetEntity.theme) == null) {
                themeName = "LIGHT";
            }
            // The source rule applies here too: an unknown theme name throws.
            final ThemeMode widgetTheme = ThemeMode.valueOf(themeName);
            String fontSizeName;
            if ((fontSizeName = widgetEntity.fontSize) == null) {
                fontSizeName = "NORMAL";
            }
            // The argument order is label, source, alpha, theme, size. UpdateWidgetDataCoroutine
            // reads them back as userId, source, alpha, theme and size.
            final StyleHolder config = new StyleHolder(label, widgetSource, transparency, widgetTheme, WidgetSize.valueOf(fontSizeName));
            // The id used is the one the coroutine was given, not one read from the row.
            WidgetUpdater.updateWidgetCore(context, id, config, manualRefresh2, loading);
        } else {
            WidgetUpdater.updateWidgetCore(context, id, new StyleHolder("", DataType.LOCAL, 255, ThemeMode.LIGHT, WidgetSize.NORMAL), manualRefresh2, loading);
        }
        return Unit.INSTANCE;
    }


}
