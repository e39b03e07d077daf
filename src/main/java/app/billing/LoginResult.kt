package app.billing

/** Result of a login with a saved account: ok, why it failed, and the account on success. */
data class LoginResult(
    @JvmField val ok: Boolean,
    @JvmField val errorCause: Element? = null,
    @JvmField val payload: Any? = null
)
