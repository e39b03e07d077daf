/*
 * Turns HTML pages from an account web portal into model objects with Jsoup, and runs a two-step
 * login over a NetworkClient. The companion object holds stateless parsers and helpers: each
 * parser selects elements by CSS class, reads their text or attributes by fixed position, and
 * leaves fields at their defaults when the page has too few elements. The instance holds the
 * network client, the session cookie, a timeout in seconds and the endpoint holders. login first
 * GETs the cookie endpoint and folds its Set-Cookie headers into one string. It then POSTs the
 * credentials with that cookie and reads the answer with parseAccountPage; checkResponse gates
 * both responses. Each request blocks its caller until it completes or the timeout runs out.
 */
package prirevex.api

import android.content.Context
import android.util.Log
import app.billing.ApiResult
import app.billing.ErrorType
import app.cache.ThresholdsRepository
import app.cache.UsageType
import app.network.Measurement
import app.network.NetworkClient
import app.util2.CallBlockHelper
import com.android.volley.Header
import com.android.volley.ServerError
import com.fentario.ilias.BuildConfig
import model.AppPreferences
import model.ContactDetails
import model.ExpiryRecord
import model.FlaggedName
import model.FlaggedText
import model.FlaggedValue
import model.GeneralInfo
import model.ItemLists
import model.SixFlags
import model.TriStateFlags
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * Needs a Context to build its NetworkClient; baseUrl is only stored here, exposed as a Java
 * field.
 */
class PrirevexApi(context: Context, @JvmField val baseUrl: String) {

    companion object {
        private val TAG: String = "PrirevexAPI"

        /**
         * Returns an error result when the status is not 2xx or the body is missing, null otherwise.
         */
        @JvmStatic fun checkResponse(response: HttpResponse): ApiResult? {

            // Reads the status from the Volley network response rather than from the body, so a
            // 2xx answer with an empty page still passes this check.
            val code = response.networkResponse.statusCode
            if (code !in 200..299) {
                return ApiResult(false, null, ErrorType.RESPONSE)
            }

            // The status is checked first, so a non-2xx response yields the same RESPONSE error
            // whether or not a body came with it.
            if (response.body == null) {
                Log.e(TAG, "requestCookieAutoLogin: api error, payload is null")
                return ApiResult(false, null, ErrorType.RESPONSE)
            }

            return null
        }

        /**
         * Joins the first part of every Set-Cookie header into one cookie string.
         */
        fun concatenateCookies(headers: List<Header>): String {
            // Starts empty, so a header list with no Set-Cookie entries yields an empty string
            // rather than null.
            var cookie = ""

            for (i in headers.indices) {
                // Header names are matched case-insensitively, and other headers are skipped apart
                // from the debug log.
                if (headers[i].name.equals("Set-Cookie", ignoreCase = true)) {
                    // Keeps only the name=value part before the first semicolon and drops
                    // attributes such as Path. For example, "a=1; Path=/" and "b=2; HttpOnly" give
                    // "a=1;b=2;", which keeps a trailing semicolon.
                    val cookieBits = headers[i].value.split(";")
                    cookie += (cookieBits[0] + ";")
                }
                // Every header is logged, cookie or not, but only in debug builds.
                if (BuildConfig.DEBUG) Log.d(TAG, "concatenateHeaders: ${headers[i].name}=${headers[i].value}")
            }

            return cookie
        }

        /**
         * Parses the user info page to get the general information visible in the user info page.
         */
        fun parseAccountPage(payload: String): GeneralInfo {

            if (BuildConfig.DEBUG) Log.d(TAG, "parseAccountPageInfo: Parsing (${payload.length})")

            val infos = GeneralInfo()

            val doc = Jsoup.parse(payload)

            // eachText skips elements with no text, so a position in infosRaw counts only the
            // children that have text, not all the children of the user box.
            val infosRaw = doc.select(".current-user__infos > *").eachText()
            if (BuildConfig.DEBUG) Log.d(TAG, "parseAccountPageInfo: ${infosRaw.size} elements")

            if (infosRaw.size > 0) {
                // The three fields are filled by position: full name first, then id, then phone,
                // each only if that many texts exist.
                infos.userFullName = infosRaw[0]
                if (infosRaw.size > 1) infos.userId =
                        infosRaw[1].split(":")[1].trim()
                if (infosRaw.size > 2) infos.userPhoneNumber =
                        infosRaw[2].split(":")[1].trim().replace(" ", "")
            }

            // text() joins every matching element with spaces, so several b.red tags produce one
            // combined value.
            infos.userEmail = doc.select("b.red").text()

            // usage blocks; all eight are needed
            val usageData0 = doc.select(".conso__text")

            // Returning early keeps the name, id, phone and email already read, but leaves items,
            // extraItems and date unset.
            if (usageData0.size < 8) return infos

            // 0. quantity and unit
            infos.items.quantity = (usageData0[0] as Element).select(".red").eachText()[0]
            // Blocks 0 to 3 fill items and blocks 4 to 7 fill extraItems in the same layout. Each
            // block needs at least two .red texts, and a shorter block throws out of this method.
            infos.items.quantityUnit = (usageData0[0] as Element).select(".red").eachText()[1]

            // 1. rate and unit
            infos.items.rate = usageData0[1].select(".red").eachText()[0].split(" ")[0]
            infos.items.rateUnit = usageData0[1].select(".red").eachText()[1]

            // 2. amount and period
            val use = usageData0[2].select(".red").eachText().toList()
            // The first .red text is split by Measurement.parseQuantity into a value and a unit;
            // the second .red text is kept whole as the period.
            val muse = Measurement.parseQuantity(use[0])
            infos.items.amount = muse.value
            infos.items.amountUnit = muse.unit
            infos.items.period = use[1]

            // 2.1 extra amount, taken after the "/" of the text before the first <br>
            val uase = usageData0[2].html()
            // Splits the raw inner HTML, not the text, so the part before the first line break can
            // be isolated.
            val muase = uase.split("<br>")
            if (muase.isNotEmpty()) {
                // Parsing the fragment again strips any tags it holds and leaves plain text.
                val muaseq = Jsoup.parse(muase[0].toString()).text()
                // The text after the first slash has its spaces removed before parsing, so "used /
                // 10 GB" becomes "10GB". Text with no slash throws here.
                val ableextra = Measurement.parseQuantity(muaseq.split("/")[1].replace(" ", ""))
                infos.items.extraAmount = ableextra.value
                infos.items.extraAmountUnit = ableextra.unit
            }

            // 3. limit and unit
            val limit = usageData0[3].select(".red")
            // Keeps only the first word of the first .red text, so "50 per day" stores "50"; the
            // unit comes from the second .red text.
            infos.items.limit = limit.eachText()[0].split(" ")[0]
            infos.items.limitUnit = limit.eachText()[1]

            // 4. quantity and unit
            infos.extraItems.quantity = (usageData0[4] as Element).select(".red").eachText()[0]
            infos.extraItems.quantityUnit = (usageData0[4] as Element).select(".red").eachText()[1]

            // 5. rate and unit
            infos.extraItems.rate = usageData0[5].select(".red").eachText()[0].split(" ")[0]
            infos.extraItems.rateUnit = usageData0[5].select(".red").eachText()[1]

            // 6. amount and period
            val ouse = usageData0[6].select(".red").eachText().toList()
            val ouseMatched = Measurement.parseQuantity(ouse[0])
            infos.extraItems.amount = ouseMatched.value
            infos.extraItems.amountUnit = ouseMatched.unit
            infos.extraItems.period = ouse[1]

            // 6.1 extra amount, taken after the "/" of the text before the first <br>
            val ouase = usageData0[6].html()
            val ouaseRaw = ouase.split("<br>")
            if (ouaseRaw.isNotEmpty()) {
                val ouaseq = Jsoup.parse(ouaseRaw[0].toString()).text()
                // Same slash-and-strip rule as block 2, applied to the second group.
                val extraExtraable = Measurement.parseQuantity(ouaseq.split("/")[1].replace(" ", ""))
                infos.extraItems.extraAmount = extraExtraable.value
                infos.extraItems.extraAmountUnit = extraExtraable.unit
            }

            // 7. limit and unit
            val extraLimit = usageData0[7].select(".red")
            infos.extraItems.limit = extraLimit.eachText()[0].split(" ")[0]
            infos.extraItems.limitUnit = extraLimit.eachText()[1]

            // When no end-of-offer element exists, the text is empty and its last word is an empty
            // string, which is passed to parseDate as it is.
            val y = doc.select(".end_offerta")
            val str = y.text()
            val strSplit = str.split(" ")
            // the date is the last word of the text
            infos.date = CallBlockHelper.parseDate(strSplit[strSplit.size - 1], "dd/MM/yyyy")

            return infos
        }

        /**
         * Parses the user info page to get the last usage.
         */
        fun parseLatestUsage(payload: String): ItemLists {
            if (BuildConfig.DEBUG) Log.d(TAG, "parseLatestUsageInfo: Parsing (${payload.length})")

            // Starts empty and is returned as is when the page has fewer than two detail tables.
            val usage = ItemLists()
            val doc = Jsoup.parse(payload)
            // Every row read below is handed to mLine, which was built around usage together with
            // a fixed integer.
            val mLine = OptionUrlFunction(usage, 5)
            val tableDetails = doc.select("div.table-details")
            if (BuildConfig.DEBUG) Log.d(TAG, "parseLatestUsageInfo: Got ${tableDetails.size} table-details")

            if (tableDetails.size < 2) return usage

            // Only rows under a .body container inside the first two table-details blocks are
            // read; any later tables are ignored.
            for (line in tableDetails[0].select(".body .line")) {
                mLine.invoke(line, UsageType.LOCAL)
            }
            for (line in tableDetails[1].select(".body .line")) {
                // Rows from the second table are passed with the same UsageType as those from the
                // first.
                mLine.invoke(line, UsageType.LOCAL)
            }

            return usage
        }

        /**
         * Parses the service page to get four active status flags.
         */
        @JvmStatic fun parseServiceStatus(payload: String): TriStateFlags {
            val infos = TriStateFlags()
            val doc = Jsoup.parse(payload)
            val statuses = doc.select("div.grid-l.as__item")

            // Needs seven items but reads only positions 1, 2, 5 and 6; with fewer items every
            // flag keeps its TriStateFlags default.
            if (statuses.size >= 7) {
                // A flag is true when the item holds at least one active-status element with
                // non-blank text; an empty badge counts as inactive.
                infos.checked   = statuses[1].select(".as__status--active").hasText()
                infos.selected  = statuses[2].select(".as__status--active").hasText()
                infos.hidden    = statuses[5].select(".as__status--active").hasText()
                infos.visualVoiceMail = statuses[6].select(".as__status--active").hasText()
            }

            return infos
        }

        /**
         * Parses the service page to get its label with the warning box text and three active status flags.
         */
        fun parseStatusWithWarning(payload: String): FlaggedText {
            val infos = FlaggedText()
            val doc = Jsoup.parse(payload)

            val infoName = doc.select("span.red")
            val subInfoName = doc.select(".box.box--warning")
            // Both texts are always joined, so a page without a warning box gives a label such as
            // "Plan ()".
            infos.label = "${infoName.text()} (${subInfoName.text()})"

            val statuses = doc.select("div.grid-l.as__item")

            // Item 0 is skipped here and reading starts at position 1, as in the other status
            // parsers.
            if (statuses.size >= 4) {
                infos.enabled   = statuses[1].select(".as__status--active").hasText()
                infos.visible   = statuses[2].select(".as__status--active").hasText()
                infos.required  = statuses[3].select(".as__status--active").hasText()
            }

            return infos
        }

        /**
         * Parses the service page to get its label and two active status flags.
         */
        fun parseStatus(payload: String): FlaggedValue {
            val infos = FlaggedValue()
            val doc = Jsoup.parse(payload)

            val infoName = doc.select("span.red")
            infos.label = infoName.text()

            val statuses = doc.select("div.grid-l.as__item")

            // With two items or fewer, only the label is set and both flags keep their defaults.
            if (statuses.size >= 3) {
                infos.enabled   = statuses[1].select(".as__status--active").hasText()
                infos.visible   = statuses[2].select(".as__status--active").hasText()
            }

            return infos
        }

        /**
         * Parses the service page to get its label with the warning box text and one active status flag.
         */
        fun parseStatusWithWarningAlt(payload: String): FlaggedName {
            val infos = FlaggedName()
            val doc = Jsoup.parse(payload)

            val infoName = doc.select("span.red")
            val subInfoName = doc.select(".box.box--warning")
            // Stored in name, not label, with the same "main (warning)" form as
            // parseStatusWithWarning.
            infos.name = "${infoName.text()} (${subInfoName.text()})"

            val statuses = doc.select("div.grid-l.as__item")

            if (statuses.size >= 2) {
                infos.active    = statuses[1].select(".as__status--active").hasText()
            }

            return infos
        }

        /**
         * Parses the service page to get the active status of its first six items.
         */
        @JvmStatic fun parseServiceFlags(payload: String): SixFlags {
            val infos = SixFlags()
            val doc = Jsoup.parse(payload)
            val statuses = doc.select("div.grid-l.as__item")

            // Unlike the other status parsers, this one starts at item 0 and maps positions 0 to 5
            // to optionA through optionF in order.
            if (statuses.size >= 6) {
                infos.optionA = statuses[0].select(".as__status--active").hasText()
                infos.optionB = statuses[1].select(".as__status--active").hasText()
                infos.optionC = statuses[2].select(".as__status--active").hasText()
                infos.optionD = statuses[3].select(".as__status--active").hasText()
                infos.optionE = statuses[4].select(".as__status--active").hasText()
                infos.optionF = statuses[5].select(".as__status--active").hasText()
            }

            return infos
        }

        /**
         * Tells whether the page reports success through a flash-success element.
         */
        fun hasFlashSuccess(payload: String): Boolean {
            val doc = Jsoup.parse(payload)
            val check = doc.select(".flash-success")
            // Any element with the class counts, even an empty one.
            return check.size > 0
        }

        /**
         * Reads a page into a ThresholdsRepository built with a fixed integer: array gets the
         * trimmed bold title text, obj gets the second details div when present, and objects gets
         * the first button href found. Each missing part leaves an empty string or the default
         * value.
         */
        @JvmStatic fun parseActivationPage(payload: String): ThresholdsRepository {
            val infos = ThresholdsRepository(4)
            val doc = Jsoup.parse(payload)

            val cStatus = doc.select("div.title.bold")
            infos.array = cStatus.text().trim()

            val cDesc = doc.select(".details div")
            // Index 1 is used, so a single details div leaves obj unset.
            if (cDesc.size > 1) infos.obj = cDesc[1].text().trim()

            // first href among the buttons, empty when there is none
            val cButtons = doc.select(".bt-label")
            var link = ""
            for (button in cButtons) {
                if (button.hasAttr("href")) {
                    // Stops at the first button that has an href, so buttons later in the document
                    // never override it.
                    link = button.attr("href")
                    break
                }
            }
            infos.objects = link

            return infos
        }

        /**
         * Collects the title and link of the anchors in the consumption and card sections.
         */
        @JvmStatic fun parseConsumptionLinks(payload: String): AppPreferences {
            val prefs = AppPreferences()
            val doc = Jsoup.parse(payload)
            // At least three consumption blocks must exist, but the anchors below are collected
            // from all of them in document order.
            val consos3 = doc.select("div.conso__text")

            if (consos3.size >= 3) {
                val qLinks = consos3.select("a")
                // Detaches the anchors from the parsed document; the Elements list still holds
                // them, so their attributes stay readable below.
                qLinks.remove()
                // Up to four anchors fill the slots in order; with fewer anchors the remaining
                // slots keep their defaults.
                if (qLinks.size >= 1) {
                    prefs.firstTitle = qLinks[0].attr("title")
                    prefs.firstLink = qLinks[0].attr("href")
                }
                if (qLinks.size >= 2) {
                    prefs.secondTitle = qLinks[1].attr("title")
                    prefs.secondLink = qLinks[1].attr("href")
                }
                if (qLinks.size >= 3) {
                    prefs.thirdTitle = qLinks[2].attr("title")
                    prefs.thirdLink = qLinks[2].attr("href")
                }
                if (qLinks.size >= 4) {
                    prefs.fourthTitle = qLinks[3].attr("title")
                    prefs.fourthLink = qLinks[3].attr("href")
                }
            }

            val callerCard = doc.select("div.card--body")

            if (callerCard.size >= 1) {
                // Anchors from every card body are gathered, but only the first one is kept.
                val cCardTemp = callerCard.select("a")
                cCardTemp.remove()
                if (cCardTemp.size >= 1) {
                    prefs.cardTitle = cCardTemp[0].attr("title")
                    prefs.cardLink = cCardTemp[0].attr("href")
                }
            }

            return prefs
        }

        /**
         * Reads the name, phone and address text blocks; it needs at least four and reads only
         * positions 1 to 3.
         */
        fun parseAddress(payload: String): ContactDetails {
            val infos = ContactDetails()
            val doc = Jsoup.parse(payload)
            val cLines = doc.select("div.infos__text")
            // Removing the bold labels first keeps label words out of the text() values read
            // below.
            cLines.select(".bold").remove()
            if (cLines.size >= 4) {
                // The name is taken from an address element inside the block, so extra text in
                // that block is left out.
                infos.name = cLines[1].select("address").text().trim()
                infos.phone = cLines[2].text().trim()
                infos.address = cLines[3].text().trim()
            }

            return infos
        }

        /**
         * Parses the messages list.
         */
        fun parseMessages(payload: String): ArrayList<ExpiryRecord> {
            val attrs: ArrayList<ExpiryRecord> = ArrayList()
            val doc = Jsoup.parse(payload)
            val cMessages = doc.select("div.msg")

            for (cMessage in cMessages) {
                // Takes the piece of the element id after the first dash, so "msg-42" gives "42";
                // an id without a dash throws and aborts the whole list.
                val cDest = cMessage.id().split("-")[1]
                // The msg-new class is stored in the record's expired field.
                val cNew = cMessage.hasClass("msg-new")

                val cNumb = cMessage.select(".msg__details__tel")
                val cDate = cMessage.select(".msg__details__date")
                @Suppress("UNCHECKED_CAST")
                val cDateX = VoiceMailDateParser.parse(cDate) as Pair<Date, String>?

                val info = ExpiryRecord()
                info.code = cDest
                info.expired = cNew
                info.label = cNumb.text().trim()
                if (cDateX != null) {
                    info.expiry = cDateX.first
                    info.note = cDateX.second
                }

                // One record is added per msg div, in page order, even when its date could not be
                // read.
                attrs.add(info)
            }

            return attrs
        }

        /**
         * Logs each header in debug builds only; a null list does nothing.
         */
        fun printHeaders(api: PrirevexApi, headers: List<Header>?) {
            if (headers != null) {
                for (i in headers.indices) {
                    if (BuildConfig.DEBUG) Log.d(TAG, ": printHeaders: ${headers[i].name}=${headers[i].value}")
                }
            }
        }
    }

    /**
     * Every request in login goes through this client.
     */
    @JvmField val cNet: NetworkClient = NetworkClient(context)

    /**
     * Empty until login gets a cookie; login overwrites it whenever the cookie step succeeds.
     */
    @JvmField var cookie = ""
    /**
     * Seconds to wait for each blocking request in login before the future gives up.
     */
    @JvmField val timeout = 30L
    /**
     * Each endpoint holder below gets this instance and a fixed integer; login calls buildUrl only
     * on apiUrl and cookieUrl.
     */
    val apiUrl: AccountUrlProvider = AccountUrlProvider(this, 0)
    val cookieUrl: AccountUrlProvider = AccountUrlProvider(this, 1)
    val autoLoginAuthUrl: UrlMapper = UrlMapper(this, 0)

    val latestUsageUrl: AccountUrlProvider = AccountUrlProvider(this, 11)

    @JvmField val optionsUrl: AccountUrlProvider = AccountUrlProvider(this, 2)
    val optionUrl: OptionUrlFunction = OptionUrlFunction(this, 1)

    val payNumbersUrl: AccountUrlProvider = AccountUrlProvider(this, 4)
    val optionPayNumbersUrl: OptionUrlFunction = OptionUrlFunction(this, 2)

    val dataCeilingUrl: AccountUrlProvider = AccountUrlProvider(this, 3)
    val optionDataCeilingUrl: OptionUrlFunction = OptionUrlFunction(this, 0)

    val seaRoamingUrl: AccountUrlProvider = AccountUrlProvider(this, 5)
    val seaRoamingOptionUrl: OptionUrlFunction = OptionUrlFunction(this, 3)

    @JvmField val servicesUrl: AccountUrlProvider = AccountUrlProvider(this, 9)
    val setServiceUrl: OptionUrlFunction = OptionUrlFunction(this, 4)

    val voiceMailMessagesUrl: AccountUrlProvider = AccountUrlProvider(this, 12)
    val voicemailDownloadUrl: UrlMapper = UrlMapper(this, 3)

    val voicemailDeleteUrl: UrlMapper = UrlMapper(this, 2)
    val profileUrl: AccountUrlProvider = AccountUrlProvider(this, 8)

    @JvmField val planUrl: AccountUrlProvider = AccountUrlProvider(this, 6)

    @JvmField val planCondUrl: AccountUrlProvider = AccountUrlProvider(this, 7)

    /**
     * Fetches a cookie from the web server and authenticates with it.
     */
    fun login(loginIdent: String, loginPassword: String, includeResponse: Boolean): ApiResult {
        if (BuildConfig.DEBUG) Log.d(TAG, "login: called")

        val httpPostCookie = run {
            if (BuildConfig.DEBUG) Log.d(TAG, "requestCookie: called with ${apiUrl.buildUrl()}")
            try {
                // Indexing the returned future with a timeout and a unit calls get, which blocks
                // for up to timeout seconds and throws on failure or on timeout.
                val response: HttpResponse = NetworkClient.get(cNet, cookieUrl.buildUrl(), null, 4)[timeout, TimeUnit.SECONDS]

                val check = checkResponse(response)
                if (check != null) {
                    Log.e(TAG, "requestCookie: error")
                    // A failed checkResponse ends the step with its RESPONSE error, and no cookie
                    // is read.
                    return@run check
                }

                // The !! throws when the header list is null; the catch below then turns it into a
                // REQUEST error.
                val setCookies = concatenateCookies(response.networkResponse.allHeaders!!)

                if (BuildConfig.DEBUG) Log.d(TAG, "requestCookie: success, got $setCookies")
                return@run ApiResult(true, setCookies, null)

            } catch (e: Exception) {
                if (BuildConfig.DEBUG) Log.d(TAG, "requestCookie: api e=$e e.cause=${e.cause}")
                val err = e.cause
                // Volley wraps failures from the future in an ExecutionException. A 302 answer
                // surfaces as a ServerError, yet its headers still carry the cookies.
                if (e is ExecutionException && err is ServerError) {
                    // a redirect still carries the cookies
                    if (err.networkResponse.statusCode == 302) {
                        val setCookies = concatenateCookies(err.networkResponse.allHeaders!!)

                        if (BuildConfig.DEBUG) Log.d(TAG, "requestCookie: success, got $setCookies")
                        return@run ApiResult(true, setCookies, null)
                    }
                }
                Log.e(TAG, "requestCookie: api error $e")
            }
            // Reached for every exception that is not a 302 redirect, including timeouts, so all
            // of them become REQUEST errors.
            return@run ApiResult(false, null, ErrorType.REQUEST)
        }

        // The data of a successful cookie step is the joined cookie string; a failed step carries
        // null.
        val cookieValue = httpPostCookie.data as String?
        if (!httpPostCookie.success || cookieValue == null) {
            Log.e(TAG, "login: error during requestCookie: cookieResult=${cookieValue?.length}")
            // The cookie step's error type is passed on, so a caller can tell REQUEST errors from
            // RESPONSE errors.
            return ApiResult(false, null, httpPostCookie.errorType)
        }

        val httpPostAccount = run {
            if (BuildConfig.DEBUG) Log.d(TAG, "authenticateCookie: called with apiUrl=${apiUrl.buildUrl()} cookie=$cookieValue, loginIdent=$loginIdent, loginPwd=***")
            val response: HttpResponse
            try {
                // Sends the credentials as the login-ident and login-pwd form fields, with the
                // joined cookie string as the Cookie header.
                response = cNet.post(
                    apiUrl.buildUrl(),
                    hashMapOf(
                        "login-ident" to loginIdent,
                        "login-pwd" to loginPassword
                    ),
                    hashMapOf("Cookie" to cookieValue)
                )[timeout, TimeUnit.SECONDS]
            } catch (e: Exception) {
                Log.e(TAG, "authenticateCookie: api error $e")
                // A failed or timed-out POST returns before the page is read.
                return@run ApiResult(false, null, ErrorType.REQUEST)
            }

            val payload = response.body as String?

            try {
                // checkResponse has already rejected a null body before the !! below is reached.
                val check = checkResponse(response)
                if (check != null) {
                    Log.e(TAG, "authenticateCookie: error")
                    return@run check
                }

                // A page too malformed for the fixed positions throws here; the catch below then
                // turns it into a REQUEST error.
                val infos = parseAccountPage(payload!!)

                if (infos.isFilled()) {
                    // Here success is true, and the raw page is attached only when includeResponse
                    // is set.
                    return@run ApiResult(infos.isFilled(), infos, null, null, if (includeResponse) payload else null)
                }
                else {
                    // This case-insensitive text search sets synced even though parsing found no
                    // data, so a caller can see that the page was reached.
                    val check = payload.indexOf("ID Utente:", 0, true)
                    infos.synced = check >= 0
                    Log.e(TAG, "authenticateCookie: no data found in response page, len=${payload.length}")
                    // Fails with a RESPONSE error, but still carries the partly filled infos and,
                    // if asked for, the raw page.
                    return@run ApiResult(
                        infos.isFilled(),
                        infos,
                        ErrorType.RESPONSE,
                        null,
                        if (includeResponse) payload else null
                    )
                }

            } catch (e: Exception) {
                Log.e(TAG, "authenticateCookie: api error $e")
            }

            return@run ApiResult(false, null, ErrorType.REQUEST)
        }

        // Only logs; the authentication result is returned unchanged below.
        if (!httpPostAccount.success) {
            Log.e(TAG, "login: error during authenticateCookie: cause=${httpPostAccount.errorType}")
        }

        // Stored once the cookie step succeeds, whatever the authentication step returned.
        cookie = cookieValue

        return httpPostAccount
    }
}
