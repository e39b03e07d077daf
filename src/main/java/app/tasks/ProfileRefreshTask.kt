/*
 * Refreshes a profile screen in two steps, profile then plan. Each step is fetched on IO, with its
 * loading and done UI calls made on Main. Before each step the fragment is checked for attachment,
 * and if it is detached the function stops early and hides that step's loading indicator. The
 * JvmName annotation makes Java callers see this function on a class named ProfileRefreshTask.
 */
@file:JvmName("ProfileRefreshTask")

package app.tasks

import android.util.Log
import app.billing.refreshPlan
import app.billing.refreshProfile
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.fragments.home.ProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the profile, then the plan, one after the other on IO, running a UI update on Main after each.
 */
suspend fun ProfileFragment.refreshProfileData() {
        withContext(Dispatchers.Main) { showProfileLoading() }
        // Checked first because requireContext throws once the fragment has no host.
        if (activity == null) {
            withContext(Dispatchers.Main) { hideProfileLoading() }
            return
        }
        // Read once and reused for both the profile and the plan request.
        val irisUserId = HomeSupport.getSettingsStore(requireContext()).userId
        val repository = MultiFactory2.getCacheInstance(requireContext())
        val context = requireContext()
        val fragment = this
        val profileResult = withContext(Dispatchers.IO) { 
            refreshProfile(repository, context, irisUserId, fragment) 
        }
        withContext(Dispatchers.Main) { showProfileDone() }
        // Result logging happens only in debug builds.
        if (BuildConfig.DEBUG) {
            Log.d("ProfileFragment", "refreshData: loadProfile: result=${profileResult.success}")
        }
        // Checked again because the fragment may have been detached while the profile request was
        // suspended; the profile step is already done, so only the plan indicator is hidden.
        if (activity == null) {
            withContext(Dispatchers.Main) { hidePlanLoading() }
            return
        }
        val planRepository = MultiFactory2.getCacheInstance(requireContext())
        val planContext = requireContext()
        val planResult = withContext(Dispatchers.IO) { 
            refreshPlan(planRepository, planContext, irisUserId, null) 
        }
        withContext(Dispatchers.Main) { showPlanDone() }
        if (BuildConfig.DEBUG) {
            Log.d("ProfileFragment", "refreshData: loadPlan: result=${planResult.success}")
        }
    }
