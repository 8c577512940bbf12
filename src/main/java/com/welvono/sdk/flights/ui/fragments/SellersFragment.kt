/*
 * Shows a bottom sheet of seller proposals for one ticket and tells its caller whether the user
 * confirmed the outdated-results dialog. On first creation it sends a SearchTicket wish to
 * FlightResultsViewModel, using search data held in the nav-graph-scoped FlightFiltersViewModel.
 * State from that view model fills the adapter and shows or hides the baggage switch, and an Idle
 * side effect opens the confirmation dialog. A result under REQUEST_KEY carries true once that
 * dialog is confirmed and false on any other dismissal, with resultPending keeping both from being
 * sent. Tapping a proposal either reopens the dialog when results are stale or logs a purchase
 * event and navigates to the buy screen.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.welvono.sdk.R
import app.ui.binding.FragmentSellersBinding
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.delegates.createSellerDelegate
import com.welvono.sdk.flights.ui.utils.ItineraryFormatter
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightResultsViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightResultsViewModel.SideEffect
import com.welvono.sdk.flights.ui.viewmodels.FlightResultsViewModel.State
import com.welvono.sdk.flights.ui.viewmodels.FlightResultsViewModel.Wish
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.safeNavigate
import com.welvono.sdk.internal.ui.utils.setChildFragmentResultListener
import com.welvono.sdk.internal.ui.views.dialogs.VerticalConfirmationDialogFragment
import app.flights.items.SellerItem
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

internal class SellersFragment : BaseBottomSheetDialogFragment() {

    /**
     * Callers listen on REQUEST_KEY; the Boolean under RESULT_KEY is true only after a positive
     * answer in the confirmation dialog.
     */
    companion object {
        const val REQUEST_KEY = "sellers_fragment_request_key"
        const val RESULT_KEY = "sellers_fragment_result_key"
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonPrefs: CommonPreferences

    @Inject
    lateinit var flightPrefs: FlightsPreferences

    override val viewModel: FlightResultsViewModel by viewModels { vmFactory }

    /**
     * Scoped to the R.id.searchResults navigation graph, so it is shared with the other screens in
     * that graph and supplies searchResults, searchId and ticketsInfo here.
     */
    private val searchResultsViewModel by navGraphViewModels<FlightFiltersViewModel>(
        R.id.searchResults,
    ) { vmFactory }

    private val args: SellersFragmentArgs by navArgs()

    private val binding: FragmentSellersBinding by viewBinding(FragmentSellersBinding::bind)

    // Whether dismissing the sheet still has to report a negative result
    private var resultPending = true
    /**
     * Built on first use without synchronization and kept as a fragment field, so the same adapter
     * is reattached whenever the view is recreated.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ListDelegationAdapter(
            AdapterDelegatesManager<List<Item>>().apply {
                addDelegate(
                    SellerItem.layoutRes,
                    createSellerDelegate(::onProposalClick),
                )
            },
        )
    }

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent only on first creation; after recreation from saved state the view model keeps its
        // state and the search is not repeated. The !! throws if the shared view model holds no
        // search results.
        if (savedInstanceState == null) {
            val searchResults = searchResultsViewModel.searchResults
            viewModel.intentions.trySend(
                Wish.SearchTicket(
                    ticketId = args.ticketId,
                    cheapest = args.isCheapest,
                    searchResult = searchResults!!,
                    onlyBaggage = false,
                ),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.ta_fragment_sellers, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sends false for a back press, outside tap or swipe, but not after the confirmation path
        // below has already sent true.
        if (resultPending) {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerResultListeners()

        setupContent()

        observeViewModel()
        analytics.trackEvent(AnalyticsEvent.OpenTicketProposals)
    }

    private fun registerResultListeners() {
        // A result on this key from the ticket screen closes this sheet as well.
        setFragmentResultListener("ticket_fragment_seller_request_key") { _, _ ->
            findNavController().popBackStack()
        }

        setChildFragmentResultListener("vertical_confirmation_dialog_request_key") { _, bundle ->
            if (bundle.getBoolean("vertical_confirmation_dialog_result_key")) {
                // Cleared before popping so that onDismiss, run as the sheet is removed, does not
                // also send false.
                resultPending = false
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
                // Pops every destination above the search results screen and keeps that screen on
                // the stack.
                findNavController().popBackStack(R.id.searchResultsFragment, false)
            }
        }
    }

    private fun setupContent() {
        // Every state replaces the whole list with notifyDataSetChanged, so item animations are
        // switched off.
        binding.sellersList.itemAnimator = null
        binding.sellersList.adapter = adapter

        // If the stored display setting equals FlightPriceDisplay.SINGLE.id the subtitle shows the
        // per-person price header; any other value shows the general price header.
        val priceText = if (commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id) {
            requireContext().getString(R.string.ta_ticket_header_price_per_person)
        } else {
            requireContext().getString(R.string.ta_ticket_header_price)
        }
        binding.subtitle.text = priceText


        binding.onlyLuggageSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                analytics.trackEvent(AnalyticsEvent.ProposalsBaggageIncluded)
            }
            val searchResultsDTO = searchResultsViewModel.searchResults
            // The list is about to be replaced with baggage-filtered results, so it starts again
            // from the top.
            binding.sellersList.scrollToPosition(0)

            // Repeats the first search with onlyBaggage set to the switch state, and initial =
            // false marks it as a re-search rather than the first load.
            viewModel.intentions.trySend(
                Wish.SearchTicket(
                    ticketId = args.ticketId,
                    cheapest = args.isCheapest,
                    searchResult = searchResultsDTO!!,
                    onlyBaggage = isChecked,
                    initial = false,
                ),
            )
        }
    }

    private fun showPopup() {
        VerticalConfirmationDialogFragment.create(
            titleResId = R.string.ta_search_results_popop_title,
            subtitleResId = R.string.ta_search_results_popop_subtitle,
            positiveButtonResId = R.string.ta_search_results_popop_positive,
            negativeButtonResId = R.string.ta_search_results_popop_negative,
            cancelable = true,
        ).show(childFragmentManager, SellersFragment::class.java.name)
    }

    private fun observeViewModel() {
        // Both flows are tied to the view lifecycle, so collection stops when the view is
        // destroyed and restarts with a new view.
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
        viewModel.sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleSideEffect)
    }

    private fun handleSideEffect(event: SideEffect) {
        when (event) {
            // The Idle side effect opens the same stale-results dialog that a tap on a proposal
            // can open.
            SideEffect.Idle -> showPopup()
        }
    }

    private fun renderState(state: State) {
        adapter.setItems(state.items)
        adapter.notifyDataSetChanged()

        // The baggage switch group is shown only when the current state reports the baggage filter
        // as available.
        binding.baggageSwitchGroup.isVisible = state.baggageFilterAvailable
    }

    private fun onProposalClick(proposalId: String, price: String, withBaggage: Boolean, sellerName: String) {
        // Results count as stale if the view model flags them or the current time in milliseconds
        // is past the stored trigger time. For example, with a trigger time of 1000 and a current
        // time of 1001, the dialog opens and no event is logged and no navigation happens.
        if (viewModel.state.value.resultsOutdated || System.currentTimeMillis() > flightPrefs.resultsOutdatedTriggerTime) {
            showPopup()
            return
        }

        val searchId = searchResultsViewModel.searchId
        // orEmpty sends empty strings to analytics when an airport or its IATA code is missing.
        val departIataCode = searchResultsViewModel.ticketsInfo.from?.iata.orEmpty()
        val arrivalIataCode = searchResultsViewModel.ticketsInfo.to?.iata.orEmpty()
        val departDate = "${searchResultsViewModel.ticketsInfo.dates.departDate}"
        val returnDate = "${searchResultsViewModel.ticketsInfo.dates.returnDate}"
        val formattedPrice = ItineraryFormatter.normalizePrice(price)
        // The currency code is empty when no currency has been selected.
        val currency = commonPrefs.selectedCurrency?.code.orEmpty()

        analytics.trackEvent(
            AnalyticsEvent.BuyTicket(
                flightAgent = sellerName,
                flightSearchId = searchId,
                origin = departIataCode,
                destination = arrivalIataCode,
                leaveDate = departDate,
                returnDate = returnDate,
                purchasePrice = formattedPrice,
                purchaseCurrency = currency,
                baggageIncluded = withBaggage,
            ),
        )

        // Opens the buy screen with the chosen proposal id and seller name, only after the
        // purchase event above has been logged.
        safeNavigate(
            ToBuyTicketFragmentDirections.toBuyTicket(proposalId, sellerName),
        )
    }
}
