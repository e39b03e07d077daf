package app.tasks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.fragments.home.ServicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches services on the IO dispatcher and applies the result on the main thread.
 */
private suspend fun ServicesFragment.refreshServicesData() {
        if (BuildConfig.DEBUG) {
            Log.d("ServicesFragment", "refreshDataDataCeiling: called")
        }
        // Once detached, requireContext below would throw, so stop here.
        if (activity == null) return
        val userId = AppServices.preferences(requireContext()).userId
        requireActivity().lifecycleScope.launch(Dispatchers.Main) { showRefreshing() }
        val repository = RepositoryProvider.repository(requireContext())
        val context = requireContext()
        val fragment = this
        val servicesResult = withContext(Dispatchers.IO) { 
            repository.fetchServices(context, userId, fragment) 
        }
        requireActivity().lifecycleScope.launch(Dispatchers.Main) { 
            applyServicesResult(servicesResult) 
        }
    }
