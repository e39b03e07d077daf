package app.tasks

import app.cache.CacheDatabaseHolder
import app.billing.PrirevexRepository
import com.fentario.ilias.fragments.home.ServicesFragment

/**
 * Deletes cached usage rows for this service, then saves the id while still attached.
 */
private suspend fun ServicesFragment.saveServiceId(service: String) {
        val usages = CacheDatabaseHolder.getInstance(requireContext()).usageDao()
        usages.deleteForUser(service)
        if (activity != null) {
            PrirevexRepository.instance?.saveServiceId(requireContext(), service)
        }
    }
