/*
 * Deletes cached call-log rows for the given service id, then, if the fragment is still attached,
 * has the shared repository reload that id's latest usage.
 */
package app.tasks

import app.cache.CacheDatabaseHolder
import app.billing.PrirevexRepository
import app.billing.refreshLatestUsage
import com.fentario.ilias.fragments.home.ServicesFragment

internal suspend fun ServicesFragment.saveServiceId(service: String) {
        val usages = CacheDatabaseHolder.getInstance(requireContext()).callLogDao
        usages.deleteForUser(service)
        if (activity != null) {
            PrirevexRepository.instance?.refreshLatestUsage(requireContext(), service, this)
        }
    }
