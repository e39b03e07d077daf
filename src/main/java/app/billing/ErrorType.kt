package app.billing

/** Why an account-site call failed: local state, the transport, or an unexpected page. */
enum class ErrorType { INTERNAL, REQUEST, RESPONSE }
