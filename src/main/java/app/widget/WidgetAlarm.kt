package app.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.prefs.PrefKey
import app.tasks.HomeSupport

/**
 * The widgets' refresh alarm: a repeating broadcast to WidgetsRefresherBroadcastReceiver every
 * WIDGET_REFRESH_RATE minutes (60 until set). It is armed once; force arms it again with the
 * current rate.
 */
object WidgetAlarm {
    private const val DEFAULT_RATE_MINUTES = 60

    @JvmStatic
    fun enable(context: Context?, force: Boolean) {
        if (context == null) return
        val intent = Intent().setClassName(context, "com.fentario.ilias.widgets.WidgetsRefresherBroadcastReceiver")
        if (!force && PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) != null) return
        val pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val minutes = HomeSupport.getSettingsStore(context).prefs.getInt(PrefKey.WIDGET_REFRESH_RATE.name, DEFAULT_RATE_MINUTES)
        val interval = minutes * 60_000L
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval, pi)
    }
}
