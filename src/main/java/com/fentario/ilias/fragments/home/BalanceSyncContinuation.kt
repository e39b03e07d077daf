package com.fentario.ilias.fragments.home

import tasks.getCacheInstance

/**
 * Syncs the balance for accountKey through the shared cache. It suspends until the cache call
 * returns.
 */
suspend fun BalanceFragment.InnerUsageFragment.balanceSync(accountKey: String) {
    getCacheInstance(requireContext()).syncBalance(requireContext(), accountKey)
}
