/*
 * Suspending extension that has the cache instance refresh the latest usage for one account key,
 * passing the fragment along.
 */
package com.fentario.ilias.fragments.home

import app.tasks.MultiFactory2.getCacheInstance
import app.billing.refreshLatestUsage

suspend fun BalanceFragment.InnerUsageFragment.balanceSync(accountKey: String) {
    getCacheInstance(requireContext()).refreshLatestUsage(requireContext(), accountKey, this)
}
