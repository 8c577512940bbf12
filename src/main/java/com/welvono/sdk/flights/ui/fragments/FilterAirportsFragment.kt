/*
 * A bottom sheet that lets the user pick airports in four groups (outbound and return, departure
 * and arrival) and returns the choice as a fragment result. On first creation it reads the current
 * selection from navigation arguments and the available airports from a view model shared across
 * the search-results graph, then sends both to its own view model as one update. Row toggles
 * become add, remove, select-all or clear wishes, and the view model's item list is drawn through
 * a diffing delegate adapter. Apply sends Confirm; the SelectionSnapshot side effect that follows
 * logs analytics, posts the result and pops the sheet, while cancelling posts CONFIRM false.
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
import com.welvono.sdk.flights.ui.items.delegates.textDelegate
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.flights.ui.viewmodels.AirportFiltersViewModel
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
import app.flights.items.FilterTitleItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class FilterAirportsFragment : BaseBottomSheetDialogFragment() {

    companion object {

        /**
         * The listener must register with this same key; the bundle always has CONFIRM, but the
         * four airport arrays below are added only when CONFIRM is true.
         */
        const val REQUEST_KEY = "filters_airports_fragment_request_key"
        const val CONFIRM = "confirm"

        /**
         * Keys under which confirmSelection stores each selected list as a String array.
         */
        const val TO_AIRPORTS_DEPARTURE = "to_airports_departure"
        const val TO_AIRPORTS_ARRIVAL = "to_airports_arrival"
        const val BACK_AIRPORTS_DEPARTURE = "back_airports_departure"
        const val BACK_AIRPORTS_ARRIVAL = "back_airports_arrival"
    }

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    @Inject
    internal lateinit var commonPrefs: CommonPreferences

    /**
     * Its current value is passed to localizedDefault together with the language from commonPrefs
     * when naming airports for analytics.
     */
    @Inject
    @LanguageFlowQualifier
    internal lateinit var locale: MutableStateFlow<String>

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment, while searchResultsViewModel is scoped to the R.id.searchResults
     * graph and is shared with other destinations there; that lookup fails if this fragment is not
     * inside that graph.
     */
    override val viewModel: AirportFiltersViewModel by viewModels { vmFactory }

    private val searchResultsViewModel: FlightFiltersViewModel by navGraphViewModels(R.id.searchResults) { vmFactory }

    /**
     * Dismissing by back press or an outside tap reports CONFIRM false with no airport arrays, so
     * the receiver must check CONFIRM before reading any list.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(REQUEST_KEY, bundleOf(CONFIRM to false))
    }

    /**
     * Binds the view inflated in onCreateView and is usable only while that view exists.
     */
    private val binding: FragmentFilterAirportsBinding by viewBinding(FragmentFilterAirportsBinding::bind)

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    private val args: FilterAirportsFragmentArgs by navArgs()

    /**
     * Built once per fragment instance and not synchronized, so it must be read on the main thread
     * only; it outlives view recreation and is reattached to the new list.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        createAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only without saved state, so edits the view model already holds are not overwritten
        // by the original arguments after recreation.
        if (savedInstanceState == null) {
            // The also blocks only name the values; airports and searchPlaces may be null and are
            // passed on as they are.
            searchResultsViewModel.filterBoundaries?.airports.also { airports ->
                searchResultsViewModel.searchResults?.places.also { searchPlaces ->
                    searchResultsViewModel.cities.also { cities ->

                        val selectedToAirportsDeparture =
                            args.toAirportsDeparture.toList()
                        val selectedToAirportsArrival =
                            args.toAirportsArrival.toList()
                        val selectedBackAirportsDeparture =
                            args.backAirportsDeparture.toList()
                        val selectedBackAirportsArrival =
                            args.backAirportsArrival.toList()

                        // Counts every selected code, duplicates included.
                        val allListSize = selectedToAirportsDeparture.size +
                                selectedToAirportsArrival.size +
                                selectedBackAirportsDeparture.size +
                                selectedBackAirportsArrival.size


                        // Adds up the departure and arrival lists under keys "0" and "1", taking a
                        // missing map, key or list as 0. Example: "0" holds 3 departures and 2
                        // arrivals and "1" is absent, giving 5; arguments carrying 3 + 2 codes
                        // make selectedAll true. Only counts are compared, not the codes
                        // themselves.
                        val airportsSize =
                            airports?.get("0")?.departure?.size.let {
                                if (it != null) {
                                    it
                                } else {
                                    0
                                }
                            } +
                                    airports?.get("0")?.arrival?.size.let {
                                        if (it != null) {
                                            it
                                        } else {
                                            0
                                        }
                                    } +
                                    airports?.get("1")?.departure?.size.let {
                                        if (it != null) {
                                            it
                                        } else {
                                            0
                                        }
                                    } +
                                    airports?.get("1")?.arrival?.size.let {
                                        if (it != null) {
                                            it
                                        } else {
                                            0
                                        }
                                    }

                        // Everything counts as selected when the selection covers every available airport
                        val isAllAirportsSelected = airportsSize == allListSize

                        // One UpdateAirports wish carries the whole initial snapshot, so the view
                        // model builds its list from a single set of inputs.
                        viewModel.intentions.trySend(
                            AirportFiltersViewModel.Wish.UpdateAirports(
                                airports = airports,
                                places = searchPlaces,
                                cities = cities,
                                selectedToAirportsDeparture = selectedToAirportsDeparture,
                                selectedToAirportsArrival = selectedToAirportsArrival,
                                selectedBackAirportsDeparture = selectedBackAirportsDeparture,
                                selectedBackAirportsArrival = selectedBackAirportsArrival,
                                selectedAll = isAllAirportsSelected
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated by hand; the binding delegate binds this view afterwards.
        return inflater.inflate(
            R.layout.ta_fragment_filter_airports,
            container,
            false
        )
    }

    /**
     * The adapter is attached before collection starts, so the first emitted state goes to an
     * attached list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
    }

    private fun setupViews() {
        binding.apply {
            title.text = getString(R.string.ta_filters_airports_title)
            airportsList.adapter = adapter
            selectBtn.also {
                it.setOnClickListener(::onApplyClicked)
            }
        }
    }

    /**
     * Each delegate is keyed by its item's LAYOUT_RES, which must be the view type of the matching
     * Item; CommonDiffutilCallback decides item identity for the background diff.
     */
    private fun createAdapter() =
        AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            AdapterDelegatesManager<List<Item>>().apply {
                // Toggling the select-all row goes to addAllAirports.
                addDelegate(FilterSelectAllItem.LAYOUT_RES, checkboxDelegate(::addAllAirports))
                addDelegate(FilterTitleItem.LAYOUT_RES, textDelegate())
                // Toggling an airport row goes to addAirportToFilter with its code and two flags
                // for the group it belongs to.
                addDelegate(FilterAirportItem.LAYOUT_RES, fareOptionDelegate(::addAirportToFilter))
            }
        )

    /**
     * The sheet does not close here; it waits for the SelectionSnapshot side effect, which carries
     * the lists to confirmSelection.
     */
    private fun onApplyClicked(v: View) {
        viewModel.intentions.trySend(AirportFiltersViewModel.Wish.Confirm)
    }

    private fun observeState() {
        // Both collections follow viewLifecycleOwner and stop when the view is destroyed.
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
        viewModel.sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleSideEffect)
    }

    private fun renderState(state: AirportFiltersViewModel.State) {
        binding.apply {
            // Replaces the whole list; the differ works out the changes before updating rows.
            adapter.setItems(state.items)
        }
    }

    private fun handleSideEffect(sideEffect: AirportFiltersViewModel.SideEffect) {
        // SelectionSnapshot is the only side effect handled.
        when (sideEffect) {
            is AirportFiltersViewModel.SideEffect.SelectionSnapshot -> {
                confirmSelection(
                    selectedToAirportsDeparture = sideEffect.selectedToAirportsDeparture,
                    selectedToAirportsArrival = sideEffect.selectedToAirportsArrival,
                    selectedBackAirportsDeparture = sideEffect.selectedBackAirportsDeparture,
                    selectedBackAirportsArrival = sideEffect.selectedBackAirportsArrival,
                )
            }
        }
    }

    /**
     * isTo and isDeparture together choose one of the four selection lists; isChecked picks add or
     * remove.
     */
    private fun addAirportToFilter(iata: String, isTo: Boolean, isDeparture: Boolean, isChecked: Boolean) {
        if (isChecked) {
            viewModel.intentions.trySend(
                AirportFiltersViewModel.Wish.AddAirport(
                    airport = iata,
                    to = isTo,
                    departure = isDeparture
                )
            )
        } else {
            viewModel.intentions.trySend(
                AirportFiltersViewModel.Wish.RemoveAirport(
                    airport = iata,
                    to = isTo,
                    departure = isDeparture
                )
            )
        }
    }

    /**
     * Checked sends SelectAll, unchecked sends ClearSelection.
     */
    private fun addAllAirports(isChecked: Boolean) {
        if (isChecked) {
            viewModel.intentions.trySend(AirportFiltersViewModel.Wish.SelectAll)
        } else {
            viewModel.intentions.trySend(AirportFiltersViewModel.Wish.ClearSelection)
        }
    }

    private fun confirmSelection(
        selectedToAirportsDeparture: List<String>,
        selectedToAirportsArrival: List<String>,
        selectedBackAirportsDeparture: List<String>,
        selectedBackAirportsArrival: List<String>,
    ) {
        // Plain concatenation keeps order and duplicates, so a code held in two groups appears
        // twice.
        val selectedAirports = selectedToAirportsDeparture + selectedToAirportsArrival +
                selectedBackAirportsDeparture + selectedBackAirportsArrival

        // Each code is looked up by key in the search results' airports map; a missing airport or
        // name gives an empty string that the filter drops, so this list can be shorter than
        // selectedAirports and its positions may not line up with it.
        val selectedCityNames = selectedAirports.map { iata ->
            val airportDto = searchResultsViewModel.searchResults?.places?.airports?.entries
                ?.find { it.key == iata }?.value
            airportDto?.name?.localizedDefault(commonPrefs.getSelectedLanguage(), locale.value).orEmpty()
        }.filter { it.isNotEmpty() }

        // Empty lists are sent as null rather than as empty lists.
        analytics.trackEvent(
            AnalyticsEvent.FilterAirports(
                airportIata = selectedAirports.takeIf { it.isNotEmpty() },
                airportName = selectedCityNames.takeIf { it.isNotEmpty() }
            )
        )

        // The result is posted before the pop, so the listener receives it as the sheet leaves.
        setFragmentResult(
            REQUEST_KEY, bundleOf(
                CONFIRM to true,
                TO_AIRPORTS_DEPARTURE to selectedToAirportsDeparture.toTypedArray(),
                TO_AIRPORTS_ARRIVAL to selectedToAirportsArrival.toTypedArray(),
                BACK_AIRPORTS_DEPARTURE to selectedBackAirportsDeparture.toTypedArray(),
                BACK_AIRPORTS_ARRIVAL to selectedBackAirportsArrival.toTypedArray()
            )
        )
        // Removes this sheet from the navigation back stack.
        findNavController().popBackStack()
    }
}
