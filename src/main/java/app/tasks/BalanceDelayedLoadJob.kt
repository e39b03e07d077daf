/*
 * Waits 1.5 seconds, then runs BalanceDataRefresher for the given balance fragment on the IO
 * dispatcher, with false as its second argument.
 */
package app.tasks

import com.fentario.ilias.fragments.home.BalanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BalanceDelayedLoadJob(private val balanceFragment: BalanceFragment) {
    suspend fun run() {
        delay(1500L)
        withContext(Dispatchers.IO) {
            BalanceDataRefresher(balanceFragment, false)
        }
    }
}
