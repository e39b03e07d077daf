/*
 * Constructs a ServicesCeilingRefresher for the fragment on Dispatchers.IO, suspending the caller
 * until that construction returns.
 */
package app.tasks

import com.fentario.ilias.fragments.home.ServicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshServicesCoroutine(
    private val fragment: ServicesFragment,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ServicesCeilingRefresher(
                fragment,
            )
        }
    }
}
