/*
 * Runs ServicesRootRefresher for the given services fragment on the IO dispatcher, suspending the
 * caller until it returns.
 */
package app.tasks

import com.fentario.ilias.fragments.home.ServicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServicesRefreshJob(private val servicesFragment: ServicesFragment) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ServicesRootRefresher(servicesFragment)
        }
    }
}
