@file:JvmName("ProfileRefreshTask")

package app.tasks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.billing.refreshPlan
import app.billing.refreshProfile
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.fragments.home.ProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the profile, then the plan, one after the other on IO, posting a UI update after each.
 */
suspend fun ProfileFragment.refreshProfileData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { showProfileLoading() }
        val irisUserId = HomeSupport.getSettingsStore(requireContext()).userId
        // When detached, hide the spinner so it does not stay shown, then stop.
        if (activity == null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { hideProfileLoading() }
            return
        }
        val repository = MultiFactory2.getCacheInstance(requireContext())
        val context = requireContext()
        val fragment = this
        val profileResult = withContext(Dispatchers.IO) { 
            refreshProfile(repository, context, irisUserId, fragment) 
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { showProfileDone() }
        if (BuildConfig.DEBUG) {
            Log.d("ProfileFragment", "refreshData: loadProfile: result=${profileResult.success}")
        }
        // Checked again because the profile load may end after the fragment detached; the plan
        // load is then skipped.
        if (activity == null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { hidePlanLoading() }
            return
        }
        val planRepository = MultiFactory2.getCacheInstance(requireContext())
        val planContext = requireContext()
        val planResult = withContext(Dispatchers.IO) { 
            refreshPlan(planRepository, planContext, irisUserId, null) 
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { showPlanDone() }
        if (BuildConfig.DEBUG) {
            Log.d("ProfileFragment", "refreshData: loadPlan: result=${planResult.success}")
        }
    }
