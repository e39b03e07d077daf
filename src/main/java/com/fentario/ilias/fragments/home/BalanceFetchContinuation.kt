/*
 * Suspending extension that has the cache instance refresh general info for one account key,
 * passing the fragment along.
 */
package com.fentario.ilias.fragments.home

import app.tasks.MultiFactory2.getCacheInstance
import app.billing.refreshGeneralInfo

suspend fun BalanceFragment.InnerUsageFragment.fetchBalance(
    accountKey: String
) {
    getCacheInstance(requireContext()).refreshGeneralInfo(requireContext(), accountKey, this)
}
