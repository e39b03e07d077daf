package app.tasks

import app.billing.ApiResult
import com.fentario.ilias.fragments.home.ServicesFragment

// The services screen's main-thread steps as the Kotlin tasks call them: each runs the body of its
// coroutine class (none of them suspends).

/** After an option toggle: clears loading; a failed request puts the switch back. */
internal fun servicesSwitchUpdateCoroutine(fragment: ServicesFragment, result: ApiResult, key: String, enabled: Boolean) {
    ServicesSwitchUpdateCoroutine(fragment, result, key, enabled, null).invokeSuspend(Unit)
}

/** After a service toggle: clears loading; a failed request puts the switch back. */
internal fun servicesSwitchRestoreCoroutine(fragment: ServicesFragment, result: ApiResult, key: String, enabled: Boolean) {
    ServicesSwitchRestoreCoroutine(fragment, result, key, enabled, null).invokeSuspend(Unit)
}

/** After a pay-numbers toggle: clears loading; a failed request puts the switch back. */
internal fun preferenceSwitchUpdater(fragment: ServicesFragment, result: ApiResult, key: String, enabled: Boolean) {
    PreferenceSwitchUpdater(fragment, result, key, enabled, null).invokeSuspend(Unit)
}

/** After a data-ceiling toggle: clears loading; a failed request puts the switch back. */
internal fun servicesSwitchUpdate(fragment: ServicesFragment, result: ApiResult, key: String, enabled: Boolean) {
    ServicesSwitchUpdate(fragment, result, key, enabled, null).invokeSuspend(Unit)
}

/** After a sea-roaming toggle: clears loading; a failed request puts the switch back and toasts the site's message. */
internal fun servicesSwitchUpdateWithToast(fragment: ServicesFragment, result: ApiResult, key: String, enabled: Boolean) {
    ServicesSwitchUpdateWithToast(fragment, result, key, enabled, null).invokeSuspend(Unit)
}

/** Before the sea-roaming refresh: sets loading. */
internal fun ServicesFragment.showRefreshing() {
    ServicesLoadingOnRetry(this, null).invokeSuspend(Unit)
}

/** After the sea-roaming refresh: clears loading; a failure toasts a server error. */
internal fun ServicesFragment.applyServicesResult(result: ApiResult) {
    ServicesLoadingOffToast(this, result, null).invokeSuspend(Unit)
}
