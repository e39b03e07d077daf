/*
 * Draws the home-screen widgets' contents from a WidgetData. Each public populate method first
 * calls common for the title, the theme text colour, hiding the title when compact and, on a
 * placed widget, the background, and then writes its own values. Every write reaches the
 * RemoteViews and the preview view alike, each only when non-null, so one routine serves both a
 * placed widget and the configurator preview. Credit, phone number and renewal come from
 * data.info, while calls, SMS and data come from the usage row that row picks by the style's
 * source. A missing value shows the widget_no_value string, except the title, phone number and
 * days count, which stay blank.
 */
package app.views

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.widget.StyleHolder
import app.cache.GeneralInfoRoom
import app.cache.ThresholdsRoom
import app.tasks.HomeSupport
import app.widget2.ThemeMode
import app.widget2.WidgetData
import com.fentario.ilias.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Draws one widget kind, either into the RemoteViews of a placed widget or into the inflated
 * preview view of the configurator (whichever of the two is given).
 */
object WidgetViews {
    /** User id -> whether that account's data came down in the last refresh; null before any refresh. */
    @JvmField
    var downloadStatus: HashMap<String, Boolean>? = null

    /**
     * The title and last-update views; common colours them on every widget, on top of the ids each
     * populate method passes.
     */
    private val header = intArrayOf(R.id.widget_title, R.id.widget_last_update)

    /** Widget 1: share of the data allowance used. */
    @JvmStatic
    fun populateWidgetViewPercent(context: Context, data: WidgetData, style: StyleHolder, remoteViews: RemoteViews? = null, previewView: View? = null, isCompact: Boolean = false) {
        // The ids after isCompact are this kind's own labels and values, and common gives them the
        // theme text colour along with the header.
        common(context, data, style, remoteViews, previewView, isCompact, R.id.widget_data_label, R.id.widget_data_percent, R.id.widget_data_detail)
        // Fills both the percent text and the progress bar; the detail line is written separately,
        // from a second lookup of the same usage row.
        dataPercent(context, data, style, remoteViews, previewView)
        setViewText(remoteViews, previewView, R.id.widget_data_detail, dataDetail(context, data, style))
    }

    /** Widget 2: credit and phone number. */
    @JvmStatic
    fun signalcommon(context: Context, data: WidgetData, style: StyleHolder, remoteViews: RemoteViews? = null, previewView: View? = null, isCompact: Boolean = false) {
        common(context, data, style, remoteViews, previewView, isCompact, R.id.widget_credit_label, R.id.widget_credit, R.id.widget_phone_number)
        // The account's money string is shown as stored; with no account info the no-value marker
        // shows instead.
        setViewText(remoteViews, previewView, R.id.widget_credit, data.info?.money ?: context.getString(R.string.widget_no_value))
        setViewText(remoteViews, previewView, R.id.widget_phone_number, data.info?.phoneNumber ?: "")
    }

    /** Widget 3: renewal date and days left. */
    @JvmStatic
    fun populateWidgetView3(context: Context, data: WidgetData, style: StyleHolder, remoteViews: RemoteViews? = null, previewView: View? = null, isCompact: Boolean = false) {
        common(context, data, style, remoteViews, previewView, isCompact, R.id.widget_renewal_label, R.id.widget_renewal_date, R.id.widget_renewal_days)
        setViewText(remoteViews, previewView, R.id.widget_renewal_date, renewalDate(context, data.info))
        val offerEnd = data.info?.offerEnd
        // Whole days left, by integer division of the milliseconds until offerEnd: 2.5 days ahead
        // gives 2, and an end already past is clamped to 0 rather than going negative.
        val days = if (offerEnd == null) "" else context.getString(R.string.widget_renewal_days, ((offerEnd - System.currentTimeMillis()) / 86_400_000L).coerceAtLeast(0L))
        setViewText(remoteViews, previewView, R.id.widget_renewal_days, days)
    }

    /** Widget 4: calls, SMS and data used. */
    @JvmStatic
    fun populateWidgetView4(context: Context, data: WidgetData, style: StyleHolder, remoteViews: RemoteViews? = null, previewView: View? = null, isCompact: Boolean = false) {
        common(context, data, style, remoteViews, previewView, isCompact, R.id.widget_calls_label, R.id.widget_calls, R.id.widget_sms_label, R.id.widget_sms, R.id.widget_data_label, R.id.widget_data_detail)
        // Looked up once here for the calls and SMS counts; dataDetail looks it up again for the
        // data line.
        val row = row(data, style)
        val none = context.getString(R.string.widget_no_value)
        setViewText(remoteViews, previewView, R.id.widget_calls, row?.callsQuantity ?: none)
        setViewText(remoteViews, previewView, R.id.widget_sms, row?.smsQuantity ?: none)
        setViewText(remoteViews, previewView, R.id.widget_data_detail, dataDetail(context, data, style))
    }

    /** Widget 5: credit, data used and renewal date. */
    @JvmStatic
    fun populateWidgetView5(context: Context, data: WidgetData, style: StyleHolder, remoteViews: RemoteViews? = null, previewView: View? = null, isCompact: Boolean = false) {
        common(context, data, style, remoteViews, previewView, isCompact, R.id.widget_credit, R.id.widget_data_percent, R.id.widget_renewal_date)
        setViewText(remoteViews, previewView, R.id.widget_credit, data.info?.money ?: context.getString(R.string.widget_no_value))
        dataPercent(context, data, style, remoteViews, previewView)
        setViewText(remoteViews, previewView, R.id.widget_renewal_date, renewalDate(context, data.info))
    }

    /** Widget 6 (small): data used and credit. */
    @JvmStatic
    fun populateWidgetView1(context: Context, data: WidgetData, style: StyleHolder, remoteViews: RemoteViews? = null, previewView: View? = null, isCompact: Boolean = false) {
        common(context, data, style, remoteViews, previewView, isCompact, R.id.widget_data_label, R.id.widget_data_detail, R.id.widget_credit)
        setViewText(remoteViews, previewView, R.id.widget_data_detail, dataDetail(context, data, style))
        setViewText(remoteViews, previewView, R.id.widget_credit, data.info?.money ?: context.getString(R.string.widget_no_value))
    }

    /**
     * Writes to whichever target is non-null, so a caller may pass both, or one of them with the
     * other null.
     */
    @JvmStatic
    fun setViewText(remoteViews: RemoteViews?, previewView: View?, viewId: Int, text: String) {
        remoteViews?.setTextViewText(viewId, text)
        previewView?.findViewById<TextView>(viewId)?.text = text
    }

    /** Title, theme colours, and (on the home screen) the background alpha. */
    private fun common(context: Context, data: WidgetData, style: StyleHolder, remoteViews: RemoteViews?, previewView: View?, isCompact: Boolean, vararg texts: Int) {
        setViewText(remoteViews, previewView, R.id.widget_title, data.loginName ?: "")
        val dark = style.theme == ThemeMode.DARK
        val color = context.getColor(if (dark) R.color.widget_text_dark else R.color.widget_text_light)
        // header + texts builds one array, so the two header views are coloured even when a kind
        // passes no ids.
        for (id in header + texts) {
            remoteViews?.setTextColor(id, color)
            previewView?.findViewById<TextView>(id)?.setTextColor(color)
        }
        // On a compact widget the title is hidden to leave room for the values.
        val titleVisibility = if (isCompact) View.GONE else View.VISIBLE
        remoteViews?.setViewVisibility(R.id.widget_title, titleVisibility)
        previewView?.findViewById<View>(R.id.widget_title)?.visibility = titleVisibility
        // Only a placed widget gets a background colour here; the preview view keeps its layout's
        // own.
        if (remoteViews != null) {
            val background = context.getColor(if (dark) R.color.widget_background_dark else R.color.widget_background_light)
            // The alpha goes into the top byte over the theme colour's RGB: alpha 128 on
            // 0xFFFFFFFF gives 0x80FFFFFF. The alpha is clamped to 0..255 first so it cannot spill
            // into other bits.
            remoteViews.setInt(R.id.widget_root, "setBackgroundColor", (style.alpha.coerceIn(0, 255) shl 24) or (background and 0xFFFFFF))
        }
    }

    /** The usage row of the widget's data type (national or roaming). */
    private fun row(data: WidgetData, style: StyleHolder): ThresholdsRoom? =
        data.thresholds?.firstOrNull { (it as ThresholdsRoom).type == style.source.name } as ThresholdsRoom?

    private fun dataPercent(context: Context, data: WidgetData, style: StyleHolder, remoteViews: RemoteViews?, previewView: View?) {
        val row = row(data, style)
        // With no matching row or no allowance there is nothing to divide by, so the marker shows
        // and the progress bar is left as it was.
        if (row?.dataMax == null) {
            setViewText(remoteViews, previewView, R.id.widget_data_percent, context.getString(R.string.widget_no_value))
            return
        }
        // The ratio from HomeSupport becomes a rounded whole percent: 0.456 gives 46.
        val percent = Math.round(HomeSupport.computeRatio(row) * 100).toInt()
        setViewText(remoteViews, previewView, R.id.widget_data_percent, "$percent%")
        // The text keeps the unclamped number, so a ratio of 1.2 shows "120%", while both progress
        // bars are clamped to 0..100.
        remoteViews?.setProgressBar(R.id.widget_data_progress, 100, percent.coerceIn(0, 100), false)
        previewView?.findViewById<ProgressBar>(R.id.widget_data_progress)?.progress = percent.coerceIn(0, 100)
    }

    private fun dataDetail(context: Context, data: WidgetData, style: StyleHolder): String {
        val row = row(data, style) ?: return context.getString(R.string.widget_no_value)
        // Up to two decimals with trailing zeros dropped: 1.5 stays 1.5, 2.0 becomes 2, and 1.234
        // becomes 1.23. The separator follows the default locale.
        val number = DecimalFormat("0.##")
        // trim removes the space a null unit would leave; a missing used amount becomes the
        // marker.
        val used = row.dataUsed?.let { number.format(it) + " " + (row.dataUsedUnit ?: "") }?.trim() ?: context.getString(R.string.widget_no_value)
        // With no allowance the used amount stands alone, for example "1.5 GB"; otherwise the line
        // reads "1.5 GB / 10 GB".
        val max = row.dataMax?.let { number.format(it) + " " + (row.dataMaxUnit ?: "") }?.trim() ?: return used
        return "$used / $max"
    }

    /**
     * offerEnd is read as epoch milliseconds and formatted as day/month/year in the default time
     * zone.
     */
    private fun renewalDate(context: Context, info: GeneralInfoRoom?): String =
        info?.offerEnd?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(it)) } ?: context.getString(R.string.widget_no_value)
}
