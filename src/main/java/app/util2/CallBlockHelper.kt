/*
 * Collects static helpers in a companion object and implements several interfaces on one stateless
 * class. The companion turns restored or initial Bundles into a SavedStateHandle, walks fragment
 * and graph structures to reach navigation controllers and start destinations, caches navigator
 * names, formats and parses dates in the default locale, and maps option and service keys to fixed
 * strings. Instance methods register crash report encoders on an EncoderConfig, wrap a binder as
 * an asset module service, build a FrameworkOpenHelper from a DatabaseConfig and read a long flag.
 * Most remaining members return their argument, null or false, or do nothing.
 */
package app.util2

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Html
import android.text.InputFilter
import android.text.format.DateUtils
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.util.SparseIntArray
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import app.database.DatabaseConfig
import app.database.OpenHelper
import app.database.OpenHelperFactory
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.w6_2
import crashreport.CrashLog
import crashreport.CrashReport
import crashreport.CrashReportSummary
import crashreport.Frame
import crashreport.FrameDetails
import crashreport.FrameEncoder
import crashreport.Item
import crashreport.ItemDetails
import crashreport.ItemEncoder
import crashreport.LogDetails
import crashreport.LogEncoder
import crashreport.ReportEncoder
import crashreport.Session
import crashreport.SessionDetails
import crashreport.SessionEncoder
import crashreport.ThreadDetails
import crashreport.ThreadEncoder
import crashreport.ThreadRecord
import com.google.firebase.encoders.config.EncoderConfig
import flags.FlagProvider
import flags.FlagRegistry
import framework.FrameworkOpenHelper
import identity.Identifiable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import model.OptionDataCeilingKey
import model.ServiceKey
import navigation.ApplicationExitInfoBase
import options.OptionsAndServices
import playcore.AssetModuleService
import playcore.AssetModuleServiceProxy
import playcore.AssetModuleServiceStub
import playcore.BinderConverter
import state.StateHolder
import viewmodel.ViewModelEventListener

/**
 * The constructor's index parameter is neither stored nor read, so every instance behaves the
 * same.
 */
class CallBlockHelper(index: Int) : StateHolder,
    ViewModelEventListener,
    FlagProvider, Identifiable,
    OpenHelperFactory,
    OptionsAndServices,
    BinderConverter {

    companion object {

        /**
         * Every shared instance below is built from this value.
         */
        const val DEFAULT_INDEX = 0

        /**
         * All six shared instances are created when the companion initializes, each from
         * DEFAULT_INDEX, so they differ only by identity.
         */
        @JvmField
        val defaultInstance = CallBlockHelper(DEFAULT_INDEX)

        @JvmField
        val secondaryInstance = CallBlockHelper(DEFAULT_INDEX)

        @JvmField
        val tertiaryInstance = CallBlockHelper(DEFAULT_INDEX)

        @JvmField
        val quaternaryInstance = CallBlockHelper(DEFAULT_INDEX)

        @JvmField
        val quinaryInstance = CallBlockHelper(DEFAULT_INDEX)

        @JvmField
        val senaryInstance = CallBlockHelper(DEFAULT_INDEX)

        /**
         * Null and the empty string both give false; a string of spaces gives true.
         */
        fun isNotEmpty(string: String?): Boolean =
            string != null && string.isNotEmpty()
        /**
         * A saved state takes priority over the initial state; with neither, the handle starts
         * empty.
         */
        fun bundleToState(savedState: Bundle?, initialState: Bundle?): SavedStateHandle {
            return if (savedState == null) {
                if (initialState == null) {
                    SavedStateHandle()
                } else {
                    // Puts each key of initialState and its value into a new map, so keys added to
                    // the Bundle later do not reach the handle.
                    val state = HashMap<String, Any?>()
                    for (key in initialState.keySet()) {
                        state[key] = initialState.get(key)
                    }
                    SavedStateHandle(state)
                }
            } else {
                // Restored state is stored as two parallel lists under "keys" and "values", where
                // element i of keys names element i of values.
                val keys =
                    savedState.getParcelableArrayList<Parcelable>("keys")
                val values =
                    savedState.getParcelableArrayList<Parcelable>("values")
                // A missing list or unequal sizes throws IllegalStateException instead of pairing
                // keys with the wrong values; for example 3 keys and 2 values fail here.
                check(keys != null && values != null && keys.size == values.size) { "Invalid bundle passed as restored state" }
                // LinkedHashMap keeps the keys in their saved order.
                val state = LinkedHashMap<String, Any?>()
                for (i in keys.indices) {
                    state[keys[i] as String] = values[i]
                }
                SavedStateHandle(state)
            }
        }

        /**
         * True when [current] equals [expected], or does so once a single pair of
         * parentheses enclosing the whole of [current] is removed and the rest trimmed.
         */
        fun matchesWrappedValue(current: String, expected: String?): Boolean {
            // A null expected can only fail here and below, because current is never null.
            if (current == expected) return true
            var wrap = false
            run {
                if (current.isEmpty()) {
                    return@run
                }
                var depth = 0
                var index = 0
                while (index < current.length) {
                    val value = current[index]
                    // index++ runs on every pass, so afterwards index points just past value; a
                    // first character other than '(' ends the scan with wrap false.
                    if (index++ == 0 && value != '(') {
                        return@run
                    }
                    if (value == '(') {
                        depth++
                    } else if (value == ')' && --depth == 0 && index != current.length) {
                        return@run
                    }
                }
                // Unbalanced input such as "(a" leaves depth at 1, so wrap stays false.
                wrap = depth == 0
            }
            if (wrap) {
                // Only the outermost pair is removed: "( (x) )" compares "(x)" with expected, and
                // "(a)" compares "a".
                return current.substring(1, current.length - 1).trim() == expected
            }
            return false
        }
        /**
         * Finds the [NavController] for [fragment]: from a [NavHostFragment] among the
         * fragment and its parents or their primary navigation fragments, else from
         * the fragment's view or its dialog's decor view.
         *
         * @param fragment Fragment whose [NavController] is being requested
         */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var findFragment: Fragment? = fragment
            // Each step checks the fragment itself, then the primary navigation fragment of its
            // parent manager; the first NavHostFragment found wins, before any view is consulted.
            while (findFragment != null) {
                if (findFragment is NavHostFragment) {
                    return findFragment.navController
                }
                val primaryNavFragment =
                    findFragment.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navController
                }
                findFragment = findFragment.parentFragment
            }
            var view = fragment.view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            // Try looking for the NavController on the DialogFragment's window
            val parentDialogFragment = fragment as? DialogFragment
            view = parentDialogFragment?.dialog?.window?.decorView
            // Throws IllegalStateException when the fragment has neither a view nor a dialog
            // window.
            check(view != null) {
                "Fragment $fragment does not have a NavController set"
            }
            return Navigation.findNavController(view)
        }

        /** Returns the last element of the sequence that begins at [graph]'s start destination. */
        fun findStartDestination(graph: NavGraph): NavDestination {
            // findNode with searchParents true resolves the start id; each nested NavGraph is then
            // replaced by its own start node until a non-graph or a missing node ends the
            // sequence, and an unresolved start id leaves the sequence empty so last() throws
            // NoSuchElementException.
            return generateSequence(graph.findNode(graph.startDestinationId, true)) { (it as? NavGraph)?.let { g -> g.findNode(g.startDestinationId) } }.last() as NavDestination
        }

        // Format milliseconds or a Date with the default locale
        @JvmStatic
        fun formatDate(format: String, millis: Long): String {
            // A new SimpleDateFormat is made per call, so no formatter instance is shared between
            // calls; an invalid pattern throws IllegalArgumentException.
            return SimpleDateFormat(format, Locale.getDefault()).format(Date(millis))
        }
        @JvmStatic
        fun formatDate(format: String, date: Date): String {
            return SimpleDateFormat(format, Locale.getDefault()).format(date)
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {

            // The cache map lives on ApplicationExitInfoBase, so a name read by reflection once is
            // reused by later calls for the same class.
            val names = ApplicationExitInfoBase.navigatorNames
            var navigatorName = names[navigatorClass]
            if (navigatorName == null) {

                val annotation = navigatorClass.getAnnotation(
                        Navigator.Name::class.java)
                navigatorName = if (annotation != null) annotation.value else null
                // A missing or empty annotation value throws IllegalArgumentException and nothing
                // is cached.
                require(isNotEmpty(navigatorName)) { "No @Navigator.Name annotation found for ${navigatorClass.simpleName}" }

                names[navigatorClass] = navigatorName
            }
            // Non-null here because either the cache held it or require just checked it.
            return navigatorName!!
        }

        @JvmStatic
        fun formatRelativeTime(millis: Long?): CharSequence? {
            if (millis != null) {
                val date = Date(millis)
                // diff is now minus the given time, so future times give a negative diff and take
                // the relative branch.
                val diff = Date().time - date.time
                // Equals 604,800,000 ms, which is within Int range.
                val week: Long = 1000 * 60 * 60 * 24 * 7 //milliseconds
                val sdfTime = formatDate("dd/MM/yy HH:mm", date)
                // Within a week the result is a span such as "3 days ago", a bullet and the
                // absolute time, parsed from HTML so the entity renders; older times get only the
                // "dd/MM/yy HH:mm" text.
                return if (diff < week) {
                 val relativeDate = DateUtils.getRelativeTimeSpanString(date.time).toString()
                    // API 24 and later use the flags overload; older releases take the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml("$relativeDate &bull; $sdfTime", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml("$relativeDate &bull; $sdfTime")
                }} else {// Display formatted text
                    sdfTime
                }
            } else {
                return null
            }
        }

        @JvmStatic
        fun previousDay(epochTime:Long): Date {
            val date = Date(epochTime)
            val calendar = GregorianCalendar(Locale.getDefault())
            calendar.time = date
            // Subtracting one DAY_OF_YEAR rolls into the previous month or year when needed, e.g.
            // 1 January becomes 31 December, keeping the time of day.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            return calendar.time
        }
    @JvmStatic
    fun toUsageTypeName(key: OptionDataCeilingKey): String {
     // Any key other than the three ceiling keys gives an empty result.
     return when(key){
        OptionDataCeilingKey.options_data_ceiling_fairuse ->"fairuse"
        OptionDataCeilingKey.options_data_ceiling_billing ->"billing"
        OptionDataCeilingKey.options_data_ceiling_roaming ->"roaming"
        else ->""
    }}
    @JvmStatic fun ruleToKey(key : ServiceKey ): String {
        // With no else branch this when must cover every ServiceKey case to compile, so a new case
        // needs a branch added here.
        return when(key){
            ServiceKey.services_block_unknown_numbers -> "block_anonymous"
            ServiceKey.services_forward_voicemail_abroad -> "voicemail_roaming"
            ServiceKey.services_call_transfer_protection -> "block_redirect"
            ServiceKey.services_user_not_available->  "absent_subscriber"
            ServiceKey.services_block_fast_calling -> "speed_dial"
            ServiceKey.services_calls_sms_mms_filter -> "filter_rules"
        }
    }
    @JvmStatic fun parseDate(formattedDate: String,  format:String?): Date? {
        // Blank input skips parsing, and an unparseable string is logged and also yields null, so
        // callers see the same result for both; a null format makes the SimpleDateFormat
        // constructor throw NullPointerException, which is not caught.
        if (!formattedDate.isBlank()) {
            val sdf: DateFormat = SimpleDateFormat(format, Locale.getDefault())
            try {
                return sdf.parse(formattedDate)
            } catch (ex: ParseException) {
                Log.e("e", "Invalid date: $formattedDate")
            }
        }
        return null
    }
    }

    /**
     * Calls registerEncoder twelve times on config, pairing each of six encoder singletons with a
     * report type and its details type.
     */
    fun registerEncoders(config:EncoderConfig<*>)  {
    // Each encoder is registered for two types, and each inner block shadows encoder.
    with(config){
        val encoder = ReportEncoder.INSTANCE
        registerEncoder(CrashReport::class.java, encoder)
        registerEncoder(CrashReportSummary::class.java, encoder)
        run {
            val encoder = SessionEncoder.INSTANCE
            registerEncoder(Session::class.java, encoder)
            registerEncoder(SessionDetails::class.java, encoder)
        }
        run {
            val encoder = ItemEncoder.INSTANCE
            registerEncoder(Item::class.java, encoder)
            registerEncoder(ItemDetails::class.java, encoder)
        }
        run {
            val encoder = ThreadEncoder.INSTANCE
            registerEncoder(ThreadRecord::class.java, encoder)
            registerEncoder(ThreadDetails::class.java, encoder)
        }
        run {
            val encoder = FrameEncoder.INSTANCE
            registerEncoder(Frame::class.java, encoder)
            registerEncoder(FrameDetails::class.java, encoder)
        }
        run {
            val encoder = LogEncoder.INSTANCE
            registerEncoder(CrashLog::class.java, encoder)
            registerEncoder(LogDetails::class.java, encoder)
        }
    }
    }

    /**
     * Returns null, as do the other sparse array getters below.
     */
    fun getSparseIntArrays(): Array<SparseIntArray>? {
        return null
    }
    /**
     * A null binder gives null; a binder whose local interface for the descriptor already
     * implements AssetModuleService is returned directly, and any other binder is wrapped in an
     * AssetModuleServiceProxy so calls cross the process boundary.
     */
    override fun asInterface(binder: IBinder?): Any? {
        val stubCode = AssetModuleServiceStub.FLAGS
        return if (binder == null) {
            null
        } else {
            val queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
            if (queryLocalInterface is AssetModuleService) queryLocalInterface else AssetModuleServiceProxy(binder)
        }
    }
    /**
     * Passes five fields of config straight into FrameworkOpenHelper without filling in defaults.
     */
    fun buildConfig(config: DatabaseConfig): OpenHelper {
        val helper= FrameworkOpenHelper(config.context, config.name,
            config.factory,
            config.multiInstanceInvalidation, config.allowDataLoss)
        return helper
    }
    /**
     * Both casts are checked at runtime and throw ClassCastException on a mismatch; the value
     * returned is the Long from w6_2.n.b().
     */
    override fun getLongFlag(): Any {
        val registeredFlags = FlagRegistry.flags
        u6_2.k.b() as w6_2
        return w6_2.n.b() as Long
    }
    /**
     * These members keep no state: the pass-through ones return their argument unchanged, mapIndex
     * returns i as is, and the rest do nothing or return fixed values.
     */
    override fun clearState() {}
    override fun onEventChanged(eventType:Int, eventName:Any?) {}
    override fun mapIndex(i:Int) = i
    fun applyTransformation(method: TransformationMethod?) = method
    fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter> = filters
    fun wrapKeyListener(listener: KeyListener) = listener
    fun setAnimated(p0: Boolean) {}
    fun getAlternateSparseArrays(): Array<SparseIntArray>? { return null }
    fun isDisabled() = false
    fun wrapInputConnection(connection: InputConnection, info: EditorInfo) = connection
    fun setCompact(p0: Boolean) {}
    fun getSparseArraysFor(activity: Activity): Array<SparseIntArray>? { return null }
    fun attachActivity(activity: Activity?) {}
}
