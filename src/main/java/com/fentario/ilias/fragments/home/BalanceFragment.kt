/*
 * Shows the account card (credit and phone number) and a two-tab pager of usage pages, and defines
 * the per-tab page as a nested fragment. In onCreate the outer fragment calls six view-model
 * getters for the stored user id; onViewCreated observes the user info and launches the load job;
 * every onResume rebuilds the pager adapter and tab mediator. Each inner page gets its usage type
 * from its arguments and shares the outer fragment's AccountViewModel. It fills the usage card
 * through bindUsage and two recycler lists through subscribeAdapter. The binding fields are
 * non-null only between onCreateView and onDestroyView, so every binding!! access relies on
 * running inside that window.
 */
package com.fentario.ilias.fragments.home

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.fentario.ilias.BuildConfig
import com.fentario.ilias.R
import com.fentario.ilias.databinding.FragmentBalanceBinding
import com.fentario.ilias.databinding.FragmentBalanceInnerUsageNewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import app.tasks.UsageAdapter
import app.tasks.UsageSection as UsageMode
import app.tasks.HomeSupport.getSettingsStore
import app.debug.DebugUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cache.GeneralInfoRoom
import app.cache.UsageType as FragmentType
import app.cache.ThresholdsRoom
import session.report.TextUtils2.convertToBytes
import session.report.TextUtils2.differenceInUnits
import session.report.TextUtils2.fromHtmlCapitalized
import app.viewmodel.AccountViewModel
import app.tasks.BalanceDataRefresher
import app.tasks.BalanceLoadCoroutine
import app.tasks.BalanceObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Shows the user data card and the balance usage (using the view pager)
 */
class BalanceFragment : Fragment() {

	/**
	 * Started in onCreate and stopped in onViewCreated, so the trace covers the time from fragment
	 * creation until its view exists.
	 */
	private val onCreateTrace = Firebase.performance.newTrace("oncreate_fragment_balance")
	/**
	 * JvmField keeps this a plain public field so callers outside Kotlin can read it directly; it
	 * is null outside the view lifecycle.
	 */
	@JvmField var binding: FragmentBalanceBinding? = null
	/**
	 * Kept so the previous mediator can be detached when onResume builds a new one.
	 */
	private var tabMediator: TabLayoutMediator? = null
	@get:JvmName("viewModelLazyValue") private val viewModel: AccountViewModel by viewModels()

	/** The view model, for the balance jobs in app/tasks. */
	fun getViewModel(): AccountViewModel = viewModel


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		Log.d(TAG, "onCreate")
		if (BuildConfig.DEBUG) {
			Log.d(TAG, "onCreate: this.id=${this.id}")
			// Debug only; each requireParentFragment call throws IllegalStateException if there is
			// no parent at that depth.
			Log.d(TAG, "onCreate: requireParentFragment().id=${this.requireParentFragment().id}")
			Log.d(TAG, "onCreate: this.requireParentFragment().id=${requireParentFragment().id}")
			Log.d(
				TAG,
				"onCreate: requireParentFragment().requireParentFragment().id=${this.requireParentFragment().requireParentFragment().id}"
			)
		}

		// Start the on create trace
		onCreateTrace.start()

		// Runs before the isDebugEnabled check below, which reads the debug setting.
		DebugUtils.initialize(requireContext())

		// Load all initial values
		val userId = getSettingsStore(requireContext()).getUserId()
		if (DebugUtils.isDebugEnabled(viewModel.getApplication<Application>()))
			Log.d(AccountViewModel.TAG, "init: userId=$userId")
		// All six getters take the same user id, read once from the settings store.
		viewModel.getUserInfo(userId)
		viewModel.getForeignOptions(userId)
		viewModel.getVoicemailInfo(userId)
		viewModel.getForeignInfo(userId)
		viewModel.getLocalInfo(userId)
		viewModel.getProfileInfo(userId)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		Log.d(TAG, "onCreateView")

		val view = inflater.inflate(R.layout.fragment_balance, container, false)
		this.binding = FragmentBalanceBinding.bind(view)

		// The non-null binding is returned right after being set, so the !! holds here.
		return this.binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// End trace
		onCreateTrace.stop()

		Log.d(TAG, "onViewCreated")

		// The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
		// binding becomes null.
		viewModel.getUserInfo(getSettingsStore(requireContext()).getUserId())
			.observe(viewLifecycleOwner) {
				// The card's credit and phone number (the job of app/tasks/FragmentObserver kind 0, which waits on the services screen)
				(it as GeneralInfoRoom?)?.let { info -> binding!!.fragmentHomeUserDataMoney.text = info.money; binding!!.fragmentHomeUserDataPhone.text = info.phoneNumber }
				// A null value only logs an error; the card keeps whatever text it already shows.
				if (it == null) {
					Log.e(TAG, "Failed to get the user info")
				} else {
					if (DebugUtils.isDebugEnabled(requireContext())) {
						Log.d(TAG, "userDataFromHomeViewModel.observe: user info")
					}
				}
			}

		// Runs on the IO dispatcher in the view model's scope, so the job outlives this view and
		// is cancelled only when the view model is cleared.
		viewModel.viewModelScope.launch(Dispatchers.IO) {
			if (BuildConfig.DEBUG)
				Log.d(TAG, "onViewCreated: loading the user data")
			// The job object is cast to a suspend function type so it can be passed as the block,
			// starting a child coroutine of the outer launch.
			launch(block = BalanceLoadCoroutine(this@BalanceFragment, null) as suspend CoroutineScope.() -> Unit)
		}

		// Move to profile data card on click
		view.findViewById<MaterialCardView>(R.id.fragment_home_user_data_card).setOnClickListener {
			findNavController(this).navigate(HomeFragmentDirections.actionHomeFragmentToMenuFragment())
		}
	}

	override fun onResume() {
		super.onResume()

		if (BuildConfig.DEBUG) {
			Log.d(
				TAG,
				"mountViewPagerAdapter: fragment_balance_view_pager.adapter==null=${binding!!.fragmentBalanceViewPager.adapter == null}"
			)
		}

		// Set to true on every resume, not only the first.
		viewModel.refreshFlag.value = true

		// Set the adapter
		binding!!.fragmentBalanceViewPager.adapter = BalancePagerAdapter(this)
		// A limit of 2 keeps pages alive on both sides of the current page instead of recreating
		// them while swiping.
		binding!!.fragmentBalanceViewPager.offscreenPageLimit = 2

		// Do the needed linking between the view-pager and the tab layout
		tabMediator?.detach()
		// Detaching first removes the old mediator's listeners before a new one links the same tab
		// layout and pager, so two mediators never drive the tabs at once.
		tabMediator = TabLayoutMediator(
			binding!!.fragmentBalanceTabLayout,
			binding!!.fragmentBalanceViewPager
		) { tab: TabLayout.Tab, position: Int ->
			tab.text = getString(
				when (position) {
					// Position 0 is titled local; every other position is titled foreign.
					0 -> R.string.fragment_balance_tab_local
					else -> R.string.fragment_balance_tab_foreign
				}
			)
		}.also { it.attach() }

		// Load the view pager data only once
		if (viewModel.errorFlag.value == null || viewModel.errorFlag.value == false) {
			// Set to true before the job is launched, so later resumes skip the launch for as long
			// as the flag stays true.
			viewModel.errorFlag.value = true

			viewModel.viewModelScope.launch(Dispatchers.IO) {
				if (BuildConfig.DEBUG)
					Log.d(TAG, "Loading the viewPager data flow")
				// Receives true as its second argument.
				BalanceDataRefresher(this@BalanceFragment, true)
			}
		}

		if (BuildConfig.DEBUG)
			Log.d(TAG, "onResume")
	}

	override fun onStop() {
		Log.d(TAG, "onStop")
		super.onStop()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding here keeps no view references alive after the view is destroyed
		// while the fragment itself remains.
		binding = null
	}

	class InnerUsageFragment : Fragment() {

		/**
		 * Only assigned when the arguments hold ARG_USAGE_TYPE; onViewCreated and doOnPreDraw read
		 * it.
		 */
		lateinit var mType: FragmentType
		/**
		 * The owner is the parent fragment, so every page uses the view model stored in its
		 * parent's store rather than one of its own.
		 */
		@get:JvmName("viewModelLazyValue") private val viewModel: AccountViewModel by viewModels(ownerProducer = { requireParentFragment() })

		/** The shared view model, for the Java observers and the refresh. */
		fun getViewModel(): AccountViewModel = viewModel

		@JvmField var binding: FragmentBalanceInnerUsageNewBinding? = null

		override fun onCreate(savedInstanceState: Bundle?) {
			super.onCreate(savedInstanceState)

			if (arguments != null && requireArguments().containsKey(ARG_USAGE_TYPE)) {
				// Enum valueOf throws IllegalArgumentException for an unknown name; a null string
				// becomes "" and throws the same way.
				mType = FragmentType.valueOf(requireArguments().getString(ARG_USAGE_TYPE) ?: "")
			}

			if (BuildConfig.DEBUG) {
				Log.d(TAG, "onCreate: this.id=${this.id}")
				Log.d(TAG, "onCreate: requireParentFragment().id=${this.requireParentFragment().id}")
				Log.d(TAG, "onCreate: this.requireParentFragment().id=${requireParentFragment().id}")
				Log.d(
					TAG,
					"onCreate: requireParentFragment().requireParentFragment().id=${this.requireParentFragment().requireParentFragment().id}"
				)
				Log.d(
					TAG,
					"onCreate: requireParentFragment().requireParentFragment().requireParentFragment().id=${this.requireParentFragment().requireParentFragment().requireParentFragment().id}"
				)
			}
		}

		override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
		): View? {
			val view =
				inflater.inflate(R.layout.fragment_balance_inner_usage_new, container, false)
			binding = FragmentBalanceInnerUsageNewBinding.bind(view)
			// The view is the binding's root, so returning it matches binding.root.
			return view
		}

		override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
			// Latest calls and messages are not shown for the foreign usage
			if (mType == FragmentType.FOREIGN) {
				binding!!.fragmentBalanceInnerUsageLatestCallsText.visibility = View.GONE
				binding!!.fragmentBalanceInnerUsageLatestMessagesText.visibility = View.GONE
				binding!!.fragmentBalanceCallsRecyclerview.visibility = View.GONE
				binding!!.fragmentBalanceMessagesRecyclerview.visibility = View.GONE
			}

			// The usage card (BalanceObserver on the general info, FilterBalanceItemsLambda on the thresholds),
			// the loading spinner, and pull to refresh
			val userId = getSettingsStore(requireContext()).getUserId()
			// A new observer object is built for each subscription, with this fragment and the
			// user id.
			viewModel.getUserInfo(userId).observe(viewLifecycleOwner, BalanceObserver(this, userId))
			viewModel.getProfileInfo(userId).observe(viewLifecycleOwner) { FilterBalanceItemsLambda(this, userId).invoke(it) }
			viewModel.loadingFlag.observe(viewLifecycleOwner) { SetLoadingLambda(this).invoke(it) }
			// Launched in the view lifecycle scope, so the refresh is cancelled if the view is
			// destroyed mid-run.
			binding!!.swipeRefresh.setOnRefreshListener { viewLifecycleOwner.lifecycleScope.launch { balanceRefresh() } }

			// Runs once, just before the first draw, so the adapters attach after layout; the user
			// id is read again at that moment.
			view.doOnPreDraw {
				val currentLoggedUserId = getSettingsStore(requireContext()).getUserId()

				val dataAdapter = UsageAdapter(UsageMode.DATA)
				binding!!.fragmentBalanceCallsRecyclerview.adapter = dataAdapter
				subscribeAdapter(currentLoggedUserId, dataAdapter, UsageMode.DATA, mType)

				val optionsAdapter = UsageAdapter(UsageMode.OPTIONS)
				binding!!.fragmentBalanceMessagesRecyclerview.adapter = optionsAdapter
				subscribeAdapter(currentLoggedUserId, optionsAdapter, UsageMode.OPTIONS, mType)
			}
		}

		/**
		 * A null usage sets the six count and cost texts from null values and resets the progress
		 * bar to 0.
		 */
		fun bindUsage(usage: ThresholdsRoom?, userName: String) {
			// Set usage data
			binding!!.fragmentHomeCallsText.text = fromHtmlCapitalized(usage?.callsQuantity)
			binding!!.fragmentHomeSmsText.text = usage?.smsQuantity
			binding!!.fragmentHomeMmsText.text = usage?.mmsQuantity
			binding!!.fragmentHomeCallsTextCost.text = usage?.callsMoney
			binding!!.fragmentHomeSmsTextCost.text = usage?.smsMoney
			binding!!.fragmentHomeMmsTextCost.text = usage?.mmsMoney

			// Data usage and percentage
			if (usage?.dataMax == null || !(usage.dataMax > 0.0)) {
				binding!!.fragmentHomeDataProgress.progress = 0
			} else {
				// Both sides are converted to bytes before dividing, so mixed units compare
				// correctly; if used converts to a quarter of max, 0.25 * 100 rounds to 25.
				val percentage =
					((convertToBytes(usage.dataUsed!!, usage.dataUsedUnit!!) /
							convertToBytes(usage.dataMax, usage.dataMaxUnit!!)) * 100).roundToInt()
				val remaining =
					differenceInUnits(usage.dataMax, usage.dataMaxUnit, usage.dataUsed, usage.dataUsedUnit)

				binding!!.fragmentHomeDataProgress.progress = percentage
				binding!!.fragmentBalanceDataPercentage.text = percentage.toString()
				binding!!.fragmentBalanceInnerUsageDataSubline.text =
					getString(
						R.string.fragment_balance_data_subline,
						usage.dataUsed,
						usage.dataUsedUnit.uppercase(),
						usage.dataMax,
						usage.dataMaxUnit.uppercase(),
						usage.dataMoney
					).let { subline ->
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							// From API 24 the flag-taking overload is used; older releases only
							// have the single-argument form.
							Html.fromHtml(subline, Html.FROM_HTML_MODE_LEGACY)
						} else {
							Html.fromHtml(subline)
						}
					}

				binding!!.fragmentBalanceDataMessage.text =
					getString(
						R.string.fragment_balance_data_message,
						"${"%.2f".format(remaining.first)}${remaining.second.uppercase()}",
						// User, with every word title cased
						if (userName.isEmpty()) userName else {
							// Splitting on single spaces keeps empty words, so "ana  maria"
							// becomes "Ana  Maria" with both spaces kept.
							val words = userName.split(" ")
							var capitalized = ""
							for (i in words.indices) {
								val chars = words[i].toCharArray()
								// Only the first character changes; the rest of each word stays as
								// given, so "mcDonald" becomes "McDonald".
								if (chars.isNotEmpty()) chars[0] = Character.toTitleCase(chars[0])
								for (c in chars) capitalized += c
								if (i < words.size - 1) capitalized += " "
							}
							capitalized
						}
					)
			}
		}

		private fun subscribeAdapter(currentLoggedUserId: String, adapter: UsageAdapter, m: UsageMode, type: FragmentType) {
			if (DebugUtils.isDebugEnabled(requireContext()))
				Log.d(TAG, "subscribeAdapter: currentLoggedUserId=$currentLoggedUserId")

			// The chosen LiveData: DATA lists local or foreign info, OPTIONS lists voicemail info
			// for LOCAL and foreign options for FOREIGN.
			when (m) {
				UsageMode.DATA -> when (type) {
					FragmentType.LOCAL -> viewModel.getLocalInfo(currentLoggedUserId)
					FragmentType.FOREIGN -> viewModel.getForeignInfo(currentLoggedUserId)
				}

				UsageMode.OPTIONS -> when (type) {
					FragmentType.LOCAL -> viewModel.getVoicemailInfo(currentLoggedUserId)
					FragmentType.FOREIGN -> viewModel.getForeignOptions(
						currentLoggedUserId
					)
				}
			}.observe(viewLifecycleOwner) {
				// Mode, type, fragment and adapter are passed to a new lambda object for every
				// emitted value.
				SubmitListLambda(m, type, this, adapter).invoke(it)

			}
		}

		companion object {
			private const val TAG = "InnerUsageFragment"
			const val ZERO_VALUE = 0
			/**
			 * The argument key that onCreate reads to set mType.
			 */
			private const val ARG_USAGE_TYPE = "ARG_USAGE_TYPE"
		}
	}

	companion object {
		private const val TAG = "BalanceFragment"
		/**
		 * Public constant of the outer class; the nested class declares its own copy.
		 */
		const val ZERO_VALUE = 0
	}
}
