/*
 * Calls refreshSeaRoamingData on the services fragment from the IO dispatcher, suspending the
 * caller until it returns.
 */
package app.tasks

import com.fentario.ilias.fragments.home.ServicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServicesUpdateJob(private val servicesFragment: ServicesFragment) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            servicesFragment.refreshSeaRoamingData()
        }
    }
}
