/*
 * Asks every instance of one widget provider to redraw. Given the provider class, invoke looks up
 * that provider's widget ids through AppWidgetManager. It then sends an APPWIDGET_UPDATE broadcast
 * aimed at the class itself, carrying the ids together with the manualRefresh and isLoading flags
 * fixed at construction.
 */
package app.widget2;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

import com.fentario.ilias.BuildConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WidgetBroadcastFunction
        extends Lambda
        implements Function1 {

    public final AppWidgetManager appWidgetManager;
    public final Context context;
    public final boolean isLoading;
    public final boolean manualRefresh;

    public WidgetBroadcastFunction(final AppWidgetManager appWidgetManager, final Context context, final boolean manualRefresh, final boolean isLoading) {
        super(1);
        this.appWidgetManager = appWidgetManager;
        this.context = context;
        this.manualRefresh = manualRefresh;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(final Object p) {
        final Class p0 = (Class) p;
        // A null class fails here with an exception naming providerClass, before any lookup.
        Intrinsics.checkNotNullParameter(p0, "providerClass");
        final ComponentName componentName = new ComponentName(context, p0);
        final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        if (BuildConfig.DEBUG) {
            Log.d("e", "updateWidgets: retrieved ids=" + Arrays.toString(appWidgetIds) + " provider=" + p0.getSimpleName());
        }
        // The intent names the provider class explicitly, so only that receiver gets it; it is
        // sent even when the id array is empty.
        final Intent intent = new Intent(context, p0);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("IliasWidgetIds", appWidgetIds);
        intent.putExtra("IliasWidgetManualRefresh", manualRefresh);
        intent.putExtra("IliasWidgetIsLoading", isLoading);
        context.sendBroadcast(intent);
        return Unit.INSTANCE;
    }
}
