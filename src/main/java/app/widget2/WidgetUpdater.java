/*
 * Runs as a coroutine body that redraws one app widget from cached data. It loads the general info
 * and all threshold rows for the user from the cache database, and bundles them with the pro
 * status into WidgetData. WidgetViews then fills a RemoteViews built from the given layout,
 * choosing the fill method by widget kind. The body sets the last-update text, the signal-off
 * marker and the refresh and logo click intents, then pushes the result to AppWidgetManager for
 * the given widget id. All inputs are captured in final fields at construction, and the body runs
 * without ever suspending.
 */
package app.widget2;

import android.view.View;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.appcompat.widget.StyleHolder;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fentario.ilias.BuildConfig;

import com.fentario.ilias.R;
import com.fentario.ilias.activities.MainActivity;
import com.fentario.ilias.widgets.WidgetsRefresherBroadcastReceiver;

import app.cache.CacheDatabaseHolder;
import app.cache.GeneralInfoRoom;
import app.cache.ThresholdsRepository;
import app.cache.ThresholdsRoom;
import app.util.WidgetUtils;
import app.util2.CallBlockHelper;
import app.views.WidgetViews;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WidgetUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CacheDatabaseHolder $database;
    public final AppWidgetManager $appWidgetManager;
    public final Context $context;
    public final StyleHolder $styleHolder;
    public final WidgetKind $widgetType;
    public final String $userId;
    public final boolean $isPro;
    public final int $layoutId;
    public final boolean $isCompact;
    public final int $widgetId;

    /**
     * super(2, ...) declares an arity of two, matching Function2; every field is stored so that
     * create can build an identical instance.
     */
    public WidgetUpdater(CacheDatabaseHolder $database, String $userId, Context $context, boolean $isPro, int $layoutId, WidgetKind $widgetType, StyleHolder $styleHolder, boolean $isCompact, int $widgetId, AppWidgetManager $appWidgetManager, Continuation completion) {
        super(2, completion);
        this.$database = $database;
        this.$userId = $userId;
        this.$context = $context;
        this.$isPro = $isPro;
        this.$layoutId = $layoutId;
        this.$widgetType = $widgetType;
        this.$styleHolder = $styleHolder;
        this.$isCompact = $isCompact;
        this.$widgetId = $widgetId;
        this.$appWidgetManager = $appWidgetManager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance with the same captured values and the new completion; the value
        // argument is ignored.
        return new WidgetUpdater(this.$database, this.$userId, this.$context, this.$isPro, this.$layoutId, this.$widgetType, this.$styleHolder, this.$isCompact, this.$widgetId, this.$appWidgetManager, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body on a new instance and returns Unit whatever invokeSuspend returns; because
        // invokeSuspend never suspends, the widget is updated before invoke returns.
        WidgetUpdater widgetUpdater = (WidgetUpdater) this.create(p1, (Continuation) p2);
        Unit done = Unit.INSTANCE;
        widgetUpdater.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CacheDatabaseHolder database = this.$database;
        String userId = this.$userId;
        GeneralInfoRoom generalInfoRoom = database.getGeneralInfoDao().getGeneralInfo(userId);
        ThresholdsRepository thresholdsRepository = database.getWidgetDao();
        // The user id is bound as the LIKE pattern; a null userId is bound as SQL NULL, which LIKE
        // never matches, so the result is an empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM thresholdsroom WHERE user_id LIKE ?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        ((RoomDatabase) thresholdsRepository.array).assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query((RoomDatabase) thresholdsRepository.array, _statement, false, null);
        List<ThresholdsRoom> thresholdsRooms;
        try {
            // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if
            // any column is missing, and the catch below then cleans up and rethrows.
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfCallsQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "calls_quantity");
            int _cursorIndexOfCallsMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "calls_money");
            int _cursorIndexOfCallsMax = CursorUtil.getColumnIndexOrThrow(_cursor, "calls_max");
            int _cursorIndexOfSmsQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_quantity");
            int _cursorIndexOfSmsMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_money");
            int _cursorIndexOfSmsMax = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_max");
            int _cursorIndexOfDataUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "data_used");
            int _cursorIndexOfDataUsedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "data_used_unit");
            int _cursorIndexOfDataMax = CursorUtil.getColumnIndexOrThrow(_cursor, "data_max");
            int _cursorIndexOfDataMaxUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "data_max_unit");
            int _cursorIndexOfDataMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "data_money");
            int _cursorIndexOfMmsQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "mms_quantity");
            int _cursorIndexOfMmsMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "mms_money");
            int _cursorIndexOfMmsMax = CursorUtil.getColumnIndexOrThrow(_cursor, "mms_max");
            int count = _cursor.getCount();
            // Presized to the row count; a user with no rows yields an empty list, not null.
            List<ThresholdsRoom> list = new ArrayList<>(count);
            while (_cursor.moveToNext()) {
                String string = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                String string2 = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String string3 = _cursor.isNull(_cursorIndexOfCallsQuantity) ? null : _cursor.getString(_cursorIndexOfCallsQuantity);
                String string4 = _cursor.isNull(_cursorIndexOfCallsMoney) ? null : _cursor.getString(_cursorIndexOfCallsMoney);
                String string5 = _cursor.isNull(_cursorIndexOfCallsMax) ? null : _cursor.getString(_cursorIndexOfCallsMax);
                String string6 = _cursor.isNull(_cursorIndexOfSmsQuantity) ? null : _cursor.getString(_cursorIndexOfSmsQuantity);
                String string7 = _cursor.isNull(_cursorIndexOfSmsMoney) ? null : _cursor.getString(_cursorIndexOfSmsMoney);
                String string8 = _cursor.isNull(_cursorIndexOfSmsMax) ? null : _cursor.getString(_cursorIndexOfSmsMax);
                // Only data_used and data_max are read as numbers; every other column stays text,
                // and any SQL NULL becomes a Java null rather than a default value.
                Double d2 = _cursor.isNull(_cursorIndexOfDataUsed) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfDataUsed));
                String string9 = _cursor.isNull(_cursorIndexOfDataUsedUnit) ? null : _cursor.getString(_cursorIndexOfDataUsedUnit);
                Double d3 = _cursor.isNull(_cursorIndexOfDataMax) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfDataMax));
                String string10 = _cursor.isNull(_cursorIndexOfDataMaxUnit) ? null : _cursor.getString(_cursorIndexOfDataMaxUnit);
                String string11 = _cursor.isNull(_cursorIndexOfDataMoney) ? null : _cursor.getString(_cursorIndexOfDataMoney);
                String string12 = _cursor.isNull(_cursorIndexOfMmsQuantity) ? null : _cursor.getString(_cursorIndexOfMmsQuantity);
                String string13 = _cursor.isNull(_cursorIndexOfMmsMoney) ? null : _cursor.getString(_cursorIndexOfMmsMoney);
                String string14 = _cursor.isNull(_cursorIndexOfMmsMax) ? null : _cursor.getString(_cursorIndexOfMmsMax);
                list.add(new ThresholdsRoom(string, string2, string3, string4, string5, string6, string7, string8, d2, string9, d3, string10, string11, string12, string13, string14));
            }
            thresholdsRooms = list;
        } catch (Throwable throwable) {
            _cursor.close();
            _statement.release();
            throw throwable;
        }
        _cursor.close();
        _statement.release();
        Context context = this.$context;
        String error = WidgetUtils.resolveUserName(context, userId);
        boolean isPro = this.$isPro;
        // generalInfoRoom is null when no row exists for the user; WidgetData receives it as is,
        // and the last-update text below handles that case.
        WidgetData widgetData = new WidgetData(generalInfoRoom, thresholdsRooms, error, isPro);
        HashMap downloadStatus = WidgetViews.downloadStatus;
        boolean dataDownloaded;
        // A recorded entry counts only if it is Boolean.TRUE, so a stored false or null marks the
        // data as not downloaded, as does a user who is absent from a non-null map.
        if (downloadStatus != null) {
            if (downloadStatus.keySet().contains(userId)) {
                HashMap currentStatus = WidgetViews.downloadStatus;
                dataDownloaded = Boolean.TRUE.equals(currentStatus.get(userId));
            } else {
                dataDownloaded = false;
            }
        } else {
            // no status recorded yet: the data counts as downloaded
            dataDownloaded = true;
        }
        String packageName = context.getPackageName();
        int layoutId = this.$layoutId;
        RemoteViews remoteViews = new RemoteViews(packageName, layoutId);
        StyleHolder styleHolder = this.$styleHolder;
        boolean isCompact = this.$isCompact;
        // Ordinals 0 to 5 each select one WidgetViews fill method; any other ordinal leaves the
        // layout unfilled, though it still gets the text, marker and click handlers below.
        int ordinal = this.$widgetType.ordinal();
        switch (ordinal) {
            case 0: {
                WidgetViews.populateWidgetViewPercent(context, widgetData, styleHolder, remoteViews, null, isCompact);
                break;
            }
            case 1: {
                WidgetViews.signalcommon(context, widgetData, styleHolder, remoteViews, null, isCompact);
                break;
            }
            case 2: {
                WidgetViews.populateWidgetView3(context, widgetData, styleHolder, remoteViews, null, isCompact);
                break;
            }
            case 3: {
                WidgetViews.populateWidgetView4(context, widgetData, styleHolder, remoteViews, null, isCompact);
                break;
            }
            case 4: {
                WidgetViews.populateWidgetView5(context, widgetData, styleHolder, remoteViews, null, isCompact);
                break;
            }
            case 5: {
                WidgetViews.populateWidgetView1(context, widgetData, styleHolder, remoteViews, null, isCompact);
            }
        }
        if (BuildConfig.DEBUG) {
            Log.d("e", "setLastUpdate: context?" + (context != null) + ", isPro=" + isPro + ", dataDownloaded=" + dataDownloaded + ", info.userId=" + (generalInfoRoom != null ? generalInfoRoom.userId : null) + ", info.lastUpdate?=" + String.valueOf(generalInfoRoom != null ? generalInfoRoom.lastUpdate : null));
        }
        // A non-pro user always sees the buy-pro message, even when data exists; pro users see the
        // data-error text if no general info was loaded, otherwise the last update formatted as
        // day/month/year hours:minutes.
        if (context != null) {
            if (!isPro) {
                WidgetViews.setViewText(remoteViews, null, R.id.widget_last_update, context.getString(R.string.widget_buy_pro_to_work));
            } else if (generalInfoRoom == null) {
                WidgetViews.setViewText(remoteViews, null, R.id.widget_last_update, context.getString(R.string.widget_data_error));
            } else {
                Object[] objectArray = new Object[]{CallBlockHelper.formatDate("dd/MM/yyyy HH:mm", generalInfoRoom.lastUpdate)};
                WidgetViews.setViewText(remoteViews, null, R.id.widget_last_update, context.getString(R.string.widget_last_update, objectArray));
            }
        }
        // The signal-off marker shows only while data is not downloaded.
        remoteViews.setViewVisibility(R.id.widget_data_signal_off, dataDownloaded ? View.GONE : View.VISIBLE);
        int widgetId = this.$widgetId;
        if (BuildConfig.DEBUG) {
            Log.d("e", "getWidgetUpdatePendingIntent: requested for widgetId=" + widgetId);
        }
        // The refresh intent carries only MANUAL_REFRESH and no widget id, so
        // WidgetsRefresherBroadcastReceiver gets the same broadcast whichever widget's button is
        // tapped.
        Intent intent = new Intent(context, WidgetsRefresherBroadcastReceiver.class);
        intent.putExtra("MANUAL_REFRESH", true);
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        int flags = 134217728 | 67108864;
        // Request code 0 with FLAG_UPDATE_CURRENT means every widget shares one PendingIntent,
        // whose extras are refreshed on each update.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        remoteViews.setOnClickPendingIntent(R.id.widget_data_refresh_button, pendingIntent);
        // Tapping the brand logo opens MainActivity, using the same flags.
        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 134217728 | 67108864);
        remoteViews.setOnClickPendingIntent(R.id.widget_brand_logo, pendingIntent2);
        // Replaces the widget's whole view with these RemoteViews, so every view set above must be
        // set again on each run.
        this.$appWidgetManager.updateAppWidget(widgetId, remoteViews);
        return Unit.INSTANCE;
    }
}
