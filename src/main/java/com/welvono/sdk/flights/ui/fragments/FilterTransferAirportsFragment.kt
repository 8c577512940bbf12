/*
 * A bottom sheet for choosing which transfer airports the flight results filter keeps. On first
 * creation it seeds its own view model with airports and places from the filters view model shared
 * across the search-results graph, plus the airports passed in the navigation arguments. Checkbox
 * taps become wishes sent to that view model, and each state it emits is pushed into a diffing
 * list adapter. When the view model reports the final selection, the fragment logs analytics,
 * posts a fragment result under requestKey and pops itself. Cancelling posts a result with confirm
 * set to false instead.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import app.ui.binding.FragmentFilterAirportsBinding
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.delegates.checkboxDelegate
import com.welvono.sdk.flights.ui.items.delegates.fareOptionDelegate
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.flights.ui.viewmodels.AirportFilterViewModel
import com.welvono.sdk.flights.ui.viewmodels.AirportFilterViewModel.AirportFilterWish
import com.welvono.sdk.flights.ui.viewmodels.AirportFilterViewModel.AirportFilterEffect as SideEffect
import com.welvono.sdk.flights.ui.viewmodels.AirportFilterViewModel.AirportFilterState as State
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import app.flights.items.FilterAirportItem
import app.flights.items.FilterSelectAllItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class FilterTransferAirportsFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @LanguageFlowQualifier
    @Inject
    lateinit var locale: MutableStateFlow<String>

    @Inject
    lateinit var commonPrefs: CommonPreferences

    /**
     * Scoped to this fragment, while sharedViewModel below is scoped to the searchResults
     * navigation graph, so the filter boundaries and search results it exposes are the same ones
     * other screens in that graph use.
     */
    override val viewModel: AirportFilterViewModel by viewModels { vmFactory }

    private val sharedViewModel by navGraphViewModels<FlightFiltersViewModel>(
        navGraphId = R.id.searchResults,
        factoryProducer = { vmFactory }
    )

    /**
     * Binds to the view inflated in onCreateView, so it may only be touched while that view
     * exists.
     */
    private val binding by viewBinding<FilterTransferAirportsFragment, FragmentFilterAirportsBinding> {
        FragmentFilterAirportsBinding.bind(it.requireView())
    }

    private val args: FilterTransferAirportsFragmentArgs by navArgs()

    /**
     * Created once per fragment instance on the main thread, which is why the unsynchronized lazy
     * mode is used; it outlives view recreation and is reattached to the new list in setupViews.
     */
    private val airportsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createAdapter()
    }

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    /**
     * Dismissal by back press or an outside tap still answers the caller, with confirm false and
     * no airports key, so it can tell a cancel from an apply.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        setFragmentResult(
            requestKey,
            bundleOf(confirmKey to false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeding happens only on a fresh start; after recreation the view model already holds the
        // user's in-progress checks, and resending LoadAirports would reset them to the argument
        // values.
        if (savedInstanceState == null) {
            val airports = sharedViewModel.filterBoundaries?.transfersAirports
            val places = sharedViewModel.searchResults?.places
            val selectedAirports = args.transfersAirports.toList()
            // Only counts are compared: 3 airport entries and 3 preselected IATA codes mark
            // select-all as checked, and missing boundaries with no preselection give 0 == 0, so
            // it is also checked.
            val allSelected = (airports?.entries?.size ?: 0) == selectedAirports.size

            // trySend does not suspend, so it can be called from this lifecycle callback without a
            // coroutine.
            viewModel.intentions.trySend(
                AirportFilterWish.LoadAirports(
                    airports = airports,
                    places = places,
                    selectedAirports = selectedAirports,
                    selectedAll = allSelected,
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ta_fragment_filter_airports, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        observeState()
    }

    private fun setupViews() {
        binding.title.setText(R.string.ta_filters_transfer_airports_title)
        binding.airportsList.adapter = airportsAdapter
        // The confirm button does not close the sheet itself; it only triggers the Apply flow that
        // ends in applySelectedAirports.
        binding.selectBtn.setOnClickListener(::onConfirmClick)
    }

    private fun createAdapter(): AsyncListDifferDelegationAdapter<Item> {
        val delegatesManager = AdapterDelegatesManager<List<Item>>()
        delegatesManager.addDelegate(
            FilterSelectAllItem.LAYOUT_RES,
            checkboxDelegate(::addAllAirports)
        )
        delegatesManager.addDelegate(
            FilterAirportItem.LAYOUT_RES,
            fareOptionDelegate(::addAirportToFilter)
        )

        return AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            delegatesManager
        )
    }

    /**
     * The view model answers Apply with a SelectedAirportsEffect, which handleSideEffect routes to
     * applySelectedAirports.
     */
    private fun onConfirmClick(v: View) {
        viewModel.intentions.trySend(AirportFilterWish.Apply)
    }

    private fun observeState() {
        val viewModel = viewModel

        // Both collections are tied to the view lifecycle, so they stop when the view is destroyed
        // and start again with the next view.
        viewModel.state
            .collectInLifecycle(viewLifecycleOwner) { renderState(it) }

        viewModel.sideEffectFlow
            .collectInLifecycle(viewLifecycleOwner) { handleSideEffect(it) }
    }

    private fun renderState(state: State) {
        binding.run {
            airportsAdapter.setItems(state.items)
        }
    }

    private fun handleSideEffect(event: SideEffect) {
        when (event) {
            is SideEffect.SelectedAirportsEffect -> {
                applySelectedAirports(event.selectedAirports)
            }
        }
    }

    /**
     * The checked flag picks between adding and removing, and both wishes carry the inbound and
     * outbound flags alongside the IATA code.
     */
    private fun addAirportToFilter(airportIata: String, isInbound: Boolean, isOutbound: Boolean, isChecked: Boolean) {
        viewModel.intentions.trySend(
            if (isChecked) {
                AirportFilterWish.AddAirport(airportIata, isInbound, isOutbound)
            } else {
                AirportFilterWish.RemoveAirport(airportIata, isInbound, isOutbound)
            }
        )
    }

    /**
     * Handles the select-all row: checking it sends SelectAll and unchecking it sends DeselectAll.
     */
    private fun addAllAirports(isChecked: Boolean) {
        viewModel.intentions.trySend(
            if (isChecked) {
                AirportFilterWish.SelectAll
            } else {
                AirportFilterWish.DeselectAll
            }
        )
    }

    private fun applySelectedAirports(selectedAirports: List<String>) {
        // Each selected IATA code is matched against the airports in the shared search results;
        // codes with no match or no name become empty strings and are dropped, and the list
        // becomes null if nothing remains. For example, two selected codes where only one is known
        // yield a one-name list.
        val localizedNames = selectedAirports
            .map { iata ->
                sharedViewModel.searchResults
                    ?.places
                    ?.airports
                    ?.entries
                    ?.firstOrNull { it.key == iata }
                    ?.value
                    ?.name
                    ?.localizedDefault(commonPrefs.selectedLanguage, locale.value)
                    .orEmpty()
            }
            .filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() }

        analytics.trackEvent(
            AnalyticsEvent.FilterAirports(
                airportIata = selectedAirports.takeIf { it.isNotEmpty() },
                airportName = localizedNames,
            )
        )

        // The result is posted before popping so the caller's listener receives the array of
        // selected codes together with confirm true.
        setFragmentResult(
            requestKey,
            bundleOf(
                confirmKey to true,
                transferAirportsKey to selectedAirports.toTypedArray()
            )
        )

        findNavController().popBackStack()
    }

    /**
     * These keys are the contract with whichever screen listens for this fragment's result.
     */
    companion object {
        const val requestKey = "filters_transfer_airports_fragment_request_key"
        const val transferAirportsKey = "transfer_airports"
        const val confirmKey = "confirm"
    }
}
