/*
 * Suspending extension that switches to the main dispatcher and runs a RefreshBalanceCoroutine
 * built for this fragment until it completes.
 */
package com.fentario.ilias.fragments.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BalanceFragment.InnerUsageFragment.balanceRefresh() {
    withContext(Dispatchers.Main, RefreshBalanceCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
}
