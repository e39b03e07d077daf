/*
 * Applies one service or option change chosen by category, then refreshes the fragment's UI with
 * the result. Each branch calls the matching setter with the shared cache instance, the context,
 * the query and ignoreErrors. It then launches a category-specific UI update on Dispatchers.Main
 * in the view model's scope, and reports request.success and ignoreErrors to the optional
 * listener.
 */
package app.tasks

import androidx.lifecycle.viewModelScope
import app.billing.setOption
import app.billing.setOptionDataCeiling
import app.billing.setOptionPayNumbers
import app.billing.setOptionSeaRoaming
import app.billing.setService
import com.fentario.ilias.fragments.home.ServicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.OptionDataCeilingKey
import model.OptionKey
import model.OptionKey2
import model.OptionPayNumbersKey
import model.ServiceKey

/**
 * Each call uses only the one of callback, sort, filter, paging and options that matches category,
 * so the others may be null; title is passed unchanged to the UI updater.
 */
class LoadServicesCoroutine(
    private val category: ServiceType,
    private val fragment: ServicesFragment,
    private val query: String,
    private val callback: OptionKey?,
    private val ignoreErrors: Boolean,
    private val listener: ((Boolean, Boolean) -> Unit)?,
    private val sort: ServiceKey?,
    private val filter: OptionPayNumbersKey?,
    private val paging: OptionDataCeilingKey?,
    private val options: OptionKey2?,
    private val title: String,
) {
    /**
     * The setter runs on the caller's dispatcher, so a caller on the main thread performs the
     * request there; only the UI update is moved to Main.
     */
    suspend operator fun invoke() {
        when (category) {
            ServiceType.OPTION -> {
                // For OPTION, callback must be non-null, or the !! throws NullPointerException
                // before any request is made; the same holds for sort, filter, paging and options
                // in the other branches.
                val request =
                    setOption(MultiFactory2.getCacheInstance(fragment.requireContext()),
                        fragment.requireContext(),
                        query,
                        callback!!,
                        ignoreErrors
                    )

                fragment.viewModel.viewModelScope.launch(Dispatchers.Main) {
                    servicesSwitchUpdateCoroutine(
                        fragment,
                        request,
                        title,
                        ignoreErrors,
                    )
                }
                // launch returns at once, so the listener is called without waiting for the UI
                // update to run and may see the result before the fragment shows it.
                listener?.invoke(request.success, ignoreErrors)
            }
            ServiceType.SERVICE -> {
                val request =
                    MultiFactory2.getCacheInstance(fragment.requireContext()).setService(
                        fragment.requireContext(),
                        query,
                        sort!!,
                        ignoreErrors
                    )

                fragment.viewModel.viewModelScope.launch(Dispatchers.Main) {
                    servicesSwitchRestoreCoroutine(
                        fragment,
                        request,
                        title,
                        ignoreErrors,
                    )
                }
                // Every branch gives the listener the same two values, so it cannot tell which
                // category ran.
                listener?.invoke(request.success, ignoreErrors)
            }
            ServiceType.OPTION_PAY_NUMBERS -> {
                val request = setOptionPayNumbers(MultiFactory2.getCacheInstance(fragment.requireContext()),
                    fragment.requireContext(),
                    query,
                    filter!!,
                    ignoreErrors
                )
                fragment.viewModel.viewModelScope.launch(Dispatchers.Main) {
                    preferenceSwitchUpdater(
                        fragment,
                        request,
                        title,
                        ignoreErrors,
                    )
                }
                listener?.invoke(request.success, ignoreErrors)
            }
            ServiceType.OPTION_DATA_CEILING -> {
                val request =
                    setOptionDataCeiling(MultiFactory2.getCacheInstance(fragment.requireContext()),
                        fragment.requireContext(),
                        query,
                        paging!!,
                        ignoreErrors
                    )

                fragment.viewModel.viewModelScope.launch(Dispatchers.Main) {
                    servicesSwitchUpdate(
                        fragment,
                        request,
                        title,
                        ignoreErrors,
                    )
                }
                listener?.invoke(request.success, ignoreErrors)
            }
            ServiceType.OPTION_SEA_ROAMING -> {
                val request = MultiFactory2.getCacheInstance(fragment.requireContext()).setOptionSeaRoaming(
                    fragment.requireContext(),
                    query,
                    options!!,
                    ignoreErrors
                )
                fragment.viewModel.viewModelScope.launch(Dispatchers.Main) {
                    servicesSwitchUpdateWithToast(
                        fragment,
                        request,
                        title,
                        ignoreErrors,
                    )
                }
                listener?.invoke(request.success, ignoreErrors)
            }
        }
    }
}
