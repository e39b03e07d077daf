/*
 * Lets the user configure one home-screen widget and shows a live preview of it. onCreate reads
 * the widget id from the hosting activity's intent, looks up its provider info and stores the id,
 * info and derived widget type in the view model. onViewCreated uses that info to set the title,
 * add the preferences child fragment and register observers on the style values. refreshWidgetData
 * then turns the view model's style, cached data and title into a WidgetData and StyleHolder and
 * redraws the preview with the WidgetViews method chosen by the widget type.
 */
package com.fentario.ilias.fragments.widget_configurator

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.StyleHolder
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fentario.ilias.R
import com.fentario.ilias.databinding.FragmentWidgetConfiguratorHomeBinding
import app.tasks.FragmentMenuProvider
import app.views.WidgetViews
import app.widget.WidgetUpdater
import app.widget.configurator.ConfiguratorPreferencesFragment
import app.widget.configurator.HomeFragmentViewModel
import app.widget.configurator.WidgetObserverLambda
import app.widget2.WidgetData
import app.widget2.WidgetKind
import com.fentario.ilias.BuildConfig

class HomeFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The view model
     */
    private val viewModel: HomeFragmentViewModel by viewModels()

    /**
     * The binding
     */
    private var _binding: FragmentWidgetConfiguratorHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    val binding get() = _binding!!

    /**
     * The preview view
     */
    @JvmField
    var previewView: View? = null

    /** The view model, shared with the preferences child fragment and the Java observers. */
    fun getWidgetViewModel(): HomeFragmentViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup the action bar
        if (activity != null && context != null)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Everything below needs both the activity's intent and a context, so it is skipped when
        // the fragment is not attached.
        if (activity != null && context != null) {
            // Retrieve the info of the widget
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // When the intent has no extras, or no widget id among them, the id falls back to
            // INVALID_APPWIDGET_ID instead of staying null.
            viewModel.widgetId.setValue(
                requireActivity().intent.extras?.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID
                ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
            )
            if (viewModel.widgetId.value != null) {
                // AppWidgetManager can return null here, for example for INVALID_APPWIDGET_ID, so
                // widgetInfo may stay null and later code checks it before use.
                viewModel.widgetInfo.setValue(appWidgetManager.getAppWidgetInfo(viewModel.widgetId.value!!))
                if (viewModel.widgetInfo.value != null) {
                    // The widget type is derived from the provider's initialLayout and is what
                    // refreshWidgetData switches on.
                    viewModel.widgetType.setValue(WidgetUpdater.layoutToWidgetType(viewModel.widgetInfo.value!!.initialLayout))
                }
            }

            if (BuildConfig.DEBUG) Log.d(
                "HomeFragment",
                "Retrieved widget info: info=${viewModel.widgetInfo.value}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding =
            FragmentWidgetConfiguratorHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set back button action
        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is bound to viewLifecycleOwner, so it is removed with the view;
                    // while active it pops the navigation back stack instead of the default back
                    // behaviour.
                    findNavController().popBackStack()
                }
            })

        // Add the menu provider
        requireActivity().addMenuProvider(FragmentMenuProvider(1, this), viewLifecycleOwner)


        // Setup the title
        if (viewModel.widgetInfo.value != null) {
            if (context != null && activity != null) {
                val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
                if (actionBar != null)
                    // The title comes from the widget's initial layout; a layout not listed below
                    // leaves an empty title.
                    actionBar.title =
                        when (viewModel.widgetInfo.value!!.initialLayout) {
                            R.layout.widget_1 -> requireContext().getString(R.string.widget_1_name)
                            R.layout.widget_2 -> requireContext().getString(R.string.widget_2_name)
                            R.layout.widget_3 -> requireContext().getString(R.string.widget_3_name)
                            R.layout.widget_4 -> requireContext().getString(R.string.widget_4_name)
                            R.layout.widget_5 -> requireContext().getString(R.string.widget_5_name)
                            R.layout.widget_6 -> requireContext().getString(R.string.widget_6_name)
                            else -> ""
                        }
            }

            // Setup the pref timetable view
            childFragmentManager.commit {
                // The preferences child fragment is added only when widget info was found, so an
                // invalid widget id shows no settings.
                add(R.id.fragment_widget_configurator_home_pref_container, ConfiguratorPreferencesFragment())
            }
        }

        // Set observers
        viewModel.widgetUserId.observe(viewLifecycleOwner) { WidgetObserverLambda(this, 0).invoke(it) }
        // Each observer passes this fragment and a different integer to WidgetObserverLambda,
        // which receives every new value of the observed LiveData.
        viewModel.background.observe(viewLifecycleOwner) { WidgetObserverLambda(this, 2).invoke(it) }
        viewModel.transparency.observe(viewLifecycleOwner) { WidgetObserverLambda(this, 1).invoke(it) }
        viewModel.dataType.observe(viewLifecycleOwner) { WidgetObserverLambda(this, 3).invoke(it) }
    }

    /**
     * Build the widget config features from the view model
     */
    fun buildWidgetConfig(): StyleHolder? {
        // Yields null when any of the five style values is missing; a blank user id also counts as
        // missing, so a value of "  " gives null just like no value at all.
        return if (viewModel.dataType.value == null ||
            viewModel.background.value == null ||
            viewModel.transparency.value == null ||
            viewModel.fontSize.value == null ||
            viewModel.widgetUserId.value.isNullOrBlank()
        ) {
            null
        } else {
            StyleHolder(
                viewModel.widgetUserId.value!!,
                viewModel.dataType.value!!,
                viewModel.transparency.value!!,
                viewModel.background.value!!,
                viewModel.fontSize.value!!
            )
        }
    }

    /**
     * Refresh the data of the widget
     *
     * @param optUserName Optional user name
     */
    fun refreshWidgetData(optUserName: String? = null) {
        // Locks on this fragment instance so that two refresh calls cannot interleave building the
        // data and drawing the preview.
        synchronized(this) {
            // Build config
            val config = buildWidgetConfig()
            // Get general info from room and thresholds
            val generalInfoRoom = viewModel.getGeneralInfoLiveCached(optUserName).value
            // Reads only the current value of the cached LiveData; if it has not loaded yet the
            // value is null and the refresh is skipped below.
            val thresholds = viewModel.getThresholdsLiveCached(optUserName).value
            // A missing widget title becomes an empty login name rather than blocking the refresh.
            val loginName = viewModel.widgetTitle.value ?: ""
            // Build the list of information to be displayed
            val information =
                WidgetData(
                    generalInfoRoom, thresholds,
                    loginName, true
                )

            // Update
            if (BuildConfig.DEBUG) Log.d(
                "HomeFragment",
                "refreshWidgetData: context=$context vModel.widgetType.value=${viewModel.widgetType.value} thresholds=$thresholds generalInfoRoom=$generalInfoRoom loginName=$loginName features=$config"
            )
            // A null context means the fragment is detached, and requireContext would throw below,
            // so that case is skipped along with any missing data.
            if (context == null || viewModel.widgetType.value == null ||
                generalInfoRoom == null || thresholds == null ||
                config == null
            ) {
                Log.w(
                    "HomeFragment",
                    "refreshWidgetData: skipped refreshing since some data is missing"
                )
                // Returning here also releases the lock taken by synchronized.
                return
            } else {
                // Update the view
                TransitionManager.beginDelayedTransition(binding.fragmentWidgetConfiguratorHomePreviewContainer)
                // Update the content
                when (viewModel.widgetType.value) {
                    // Each branch passes the same context, data, config and preview view; only the
                    // WidgetViews method differs by widget type, and an unknown type leaves the
                    // preview unchanged.
                    WidgetKind.WIDGET_1 -> WidgetViews.populateWidgetViewPercent(
                        requireContext(),
                        information,
                        config,
                        previewView = this.previewView
                    )

                    WidgetKind.WIDGET_2 -> WidgetViews.signalcommon(
                        requireContext(),
                        information,
                        config,
                        previewView = this.previewView
                    )

                    WidgetKind.WIDGET_3 -> WidgetViews.populateWidgetView3(
                        requireContext(),
                        information,
                        config,
                        previewView = this.previewView
                    )

                    WidgetKind.WIDGET_4 -> WidgetViews.populateWidgetView4(
                        requireContext(),
                        information,
                        config,
                        previewView = this.previewView
                    )

                    WidgetKind.WIDGET_5 -> WidgetViews.populateWidgetView5(
                        requireContext(),
                        information,
                        config,
                        previewView = this.previewView
                    )

                    WidgetKind.WIDGET_6 -> WidgetViews.populateWidgetView1(
                        requireContext(),
                        information,
                        config,
                        previewView = this.previewView
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * Set the preview container transparency
     *
     * @param aValue The alpha value
     * @param animated If the animation shall be added or not
     */
    fun setPreviewTransparency(aValue: Int, animated: Boolean) {
        if (BuildConfig.DEBUG) Log.d("HomeFragment", "setPreviewTransparency: called")

        // Values outside 0..255 are ignored, matching the Drawable alpha range; for example 128
        // draws the background at about half opacity and 300 changes nothing.
        if (aValue in 0..255) {
            // Get the background of the preview container
            val previewContainer = (previewView ?: return) as LinearLayout
            // The method returns early when no preview view exists, and the cast throws
            // ClassCastException if the preview is not a LinearLayout; the background may be null,
            // in which case the alpha change is skipped.
            val previewContainerBackground = previewContainer.background

            // Animate
            previewContainerBackground?.alpha = aValue
            // The transition runs only when animated is true; otherwise the new alpha shows at
            // once.
            if (animated)
                TransitionManager.beginDelayedTransition(binding.fragmentWidgetConfiguratorHomePreviewContainer)
            // Change the background
            previewContainer.background = previewContainerBackground
        }
    }
}
