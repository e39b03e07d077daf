package com.fentario.ilias.fragments.home

import tasks.getCacheInstance

/**
 * Fetches the balance for accountKey through the shared cache instance and passes this fragment
 * along.
 */
suspend fun BalanceFragment.InnerUsageFragment.fetchBalance(
    accountKey: String
) {
    getCacheInstance(requireContext()).fetchBalance(requireContext(), accountKey, this)
}
