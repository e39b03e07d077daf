package app.billing

/** Why a login with a saved account failed. */
enum class Element { NO_PASSWORD, AUTH_ERROR, NON_EXISTENT_ACCOUNT, INTERNAL_ERROR }
