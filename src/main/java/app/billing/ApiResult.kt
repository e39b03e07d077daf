package app.billing

/**
 * Result of one account-site call: success, the parsed data, why it failed, and a message (the
 * raw login page, or the text of a page's error box). The fourth value is always null.
 */
data class ApiResult(
    @JvmField val success: Boolean,
    @JvmField val data: Any? = null,
    @JvmField val errorType: ErrorType? = null,
    @JvmField val extra: Any? = null,
    @JvmField val message: String? = null
)
