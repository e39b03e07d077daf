/*
 * Refreshes the services screen's sea-roaming data. It shows a refreshing state, fetches with the
 * fragment's context and stored user id, and then applies the result. Both UI steps are launched
 * in the activity's lifecycleScope rather than awaited, so the function can return before they
 * run.
 */
package app.tasks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.fragments.home.ServicesFragment
import app.billing.refreshSeaRoaming
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches the sea-roaming option on the IO dispatcher and applies the result on the main thread.
 */
internal suspend fun ServicesFragment.refreshSeaRoamingData() {
        if (BuildConfig.DEBUG) {
            Log.d("ServicesFragment", "refreshDataDataCeiling: called")
        }
        // Returns before requireContext or requireActivity, which throw when the fragment is
        // detached.
        if (activity == null) return
        val userId = HomeSupport.getSettingsStore(requireContext()).userId
        requireActivity().lifecycleScope.launch(Dispatchers.Main) { showRefreshing() }
        val repository = MultiFactory2.getCacheInstance(requireContext())
        val context = requireContext()
        val fragment = this
        val servicesResult = withContext(Dispatchers.IO) { 
            refreshSeaRoaming(repository, context, userId, fragment) 
        }
        // requireActivity requires the fragment to still be attached after the IO call; the result
        // is then applied on Main within that activity's scope.
        requireActivity().lifecycleScope.launch(Dispatchers.Main) { 
            applyServicesResult(servicesResult) 
        }
    }
