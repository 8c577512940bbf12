/*
 * Bottom-sheet screen that edits flight search filters, backed by a FilterViewModel built from the
 * filter state, boundaries and cities held in a FlightFiltersViewModel shared across the search
 * results navigation graph, plus navigation arguments. On view creation it registers result
 * listeners for its sort, agents, airlines, airports and transfer-airports sub-screens, configures
 * every slider and switch once from a snapshot of the view model state, then collects state to
 * refresh selection labels and side effects to close or reset. User edits travel to the view model
 * as wishes; a slider left at its maximum or full span, or a switch turned off, sends null,
 * meaning that constraint is dropped. closeWithResult always posts a Boolean under REQUEST_KEY,
 * true only after an applied filter has been written back to the shared view model.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.welvono.sdk.R
import app.ui.binding.FragmentFiltersBinding
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.utils.localizedNameDto
import com.welvono.sdk.flights.ui.viewmodels.CurrencyProvider
import com.welvono.sdk.flights.ui.viewmodels.FilterViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel
import com.welvono.sdk.flights.utils.BaggageOptions
import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.CitiesDTO
import com.welvono.sdk.internal.domain.flights.NameDTO
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.base.sendWish
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.highlightIfChanged
import com.welvono.sdk.internal.ui.utils.isRightToLeft
import com.welvono.sdk.internal.ui.utils.roundToMultipleOfFive
import com.welvono.sdk.internal.ui.utils.safeNavigate
import com.welvono.sdk.internal.utils.getParcelableCompat
import com.welvono.sdk.internal.utils.lazyNone
import com.welvono.sdk.internal.utils.DateTimeFormats
import com.welvono.sdk.internal.utils.PriceFormatter
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.material.valuesChanges

internal class FiltersFragment : BaseBottomSheetDialogFragment() {

    /**
     * Used once, in onViewCreated, to report that the filter screen was opened.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Factory for the navigation-graph-scoped FlightFiltersViewModel below.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Resolved through a Provider; the lazy viewModel calls get() only once, on first access.
     */
    @Inject
    lateinit var filterVMFactoryProvider: Provider<FilterViewModel.FilterViewModelFactory>

    @Inject
    lateinit var commonPrefs: CommonPreferences

    /**
     * Only its current value is read, when resolving localized city names in getCityName.
     */
    @Inject
    @LanguageFlowQualifier
    lateinit var locale: MutableStateFlow<String?>

    /**
     * Built on first access from the shared filtersViewModel's filter state, boundaries and cities
     * plus three navigation arguments. Because it reads filtersViewModel, first access needs the
     * search results graph on the back stack; the first access comes during setupViews, from
     * onViewCreated.
     */
    override val viewModel: FilterViewModel by lazyNone {
        filterVMFactoryProvider.get().create(
            filtersViewModel.filterState,
            filtersViewModel.filterBoundaries,
            filtersViewModel.cities,
            navArgs.ticketsInfo,
            navArgs.initialPricePerPerson,
            navArgs.priceDisplayChanged,
        )
    }

    /**
     * Scoped to the R.id.searchResults navigation graph, so it outlives this sheet; handleEvent
     * writes the applied filter into it before closing.
     */
    private val filtersViewModel by navGraphViewModels<FlightFiltersViewModel>(R.id.searchResults) { vmFactory }

    private val navArgs: FiltersFragmentArgs by navArgs()
    /**
     * Binds lazily to the view inflated in onCreateView, so it is only usable while that view
     * exists.
     */
    private val binding by viewBinding(FragmentFiltersBinding::bind)

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    /**
     * Each sub-screen answers on its own request key with a confirm flag. Only a confirmed result
     * changes the filter, but every result clears the sub-fragment-open flag that closeWithResult
     * uses to decide on a second pop. A confirmed result whose array is missing becomes an empty
     * list, which clears that selection.
     */
    private fun registerResultListeners() {
        setFragmentResultListener("filters_sort_fragment_request_key") { _, bundle ->
            val confirm = bundle.getBoolean("confirm")
            // A confirmed result without a sort falls back to BEST, the same value renderSortLabel
            // treats as no selection.
            if (confirm) {
                val sort = bundle.getParcelableCompat(
                    "sort",
                    SearchResultsSorting::class.java
                )
                viewModel.intentions.trySend(
                    FilterViewModel.Wish.SetSortingWish(
                        selectedSort = sort ?: SearchResultsSorting.BEST
                    )
                )
            }
            viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(false))
        }
        setFragmentResultListener("filters_agents_fragment_request_key") { _, bundle ->
            val confirm = bundle.getBoolean("confirm")
            if (confirm) {
                val agentIds = bundle.getStringArray("agents")?.toList()
                viewModel.intentions.trySend(
                    FilterViewModel.Wish.SetAgentsWish(selectedAgents = agentIds ?: emptyList())
                )
            }
            viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(false))
        }
        setFragmentResultListener("filters_airlines_fragment_request_key") { _, bundle ->
            val confirm = bundle.getBoolean("confirm")
            if (confirm) {
                val airLinesArr = bundle.getStringArray("airlines")?.toList()
                val alliancesArr = bundle.getStringArray("alliances")?.toList()
                // One airlines result updates two filter fields, sent as separate wishes, airlines
                // first.
                viewModel.intentions.trySend(
                    FilterViewModel.Wish.SetAirlinesWish(selectedAirlines = airLinesArr ?: emptyList())
                )
                viewModel.intentions.trySend(
                    FilterViewModel.Wish.SetAlliancesWish(selectedAlliances = alliancesArr ?: emptyList())
                )
            }
            viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(false))
        }
        setFragmentResultListener("filters_airports_fragment_request_key") { _, bundle ->
            val confirm = bundle.getBoolean("confirm")
            if (confirm) {
                // The four arrays map to outbound and return legs, each split into departure and
                // arrival airports, matching the arguments built in bindAirportsClick.
                val airportsFrom = bundle.getStringArray("to_airports_departure")?.toList()
                val airportsWhere = bundle.getStringArray("to_airports_arrival")?.toList()
                val airportsBackFrom = bundle.getStringArray("back_airports_departure")?.toList()
                val airportsBackWhere = bundle.getStringArray("back_airports_arrival")?.toList()
                viewModel.intentions.trySend(
                    FilterViewModel.Wish.SetRouteAirportsWish(
                        selectedToAirportsDeparture = airportsFrom ?: emptyList(),
                        selectedToAirportsArrival = airportsWhere ?: emptyList(),
                        selectedBackAirportsDeparture = airportsBackFrom ?: emptyList(),
                        selectedBackAirportsArrival = airportsBackWhere ?: emptyList(),
                    )
                )
            }
            viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(false))
        }
        setFragmentResultListener("filters_transfer_airports_fragment_request_key") { _, bundle ->
            val confirm = bundle.getBoolean("confirm")
            if (confirm) {
                val airports = bundle.getStringArray("transfer_airports")?.toList()
                viewModel.intentions.trySend(
                    FilterViewModel.Wish.SetAirportsWish(airports ?: emptyList())
                )
            }
            viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(false))
        }
        // A result from the search results screen closes this sheet as unchanged, with result
        // false.
        setFragmentResultListener("search_result_fragment_request_key") { _, _ ->
            closeWithResult(false)
        }
    }

    /**
     * Order matters: setupTransferAirports sets a visibility that renderFilters later overwrites,
     * and renderFilters reads the state value once, so later state emissions never reconfigure the
     * sliders, only the labels handled in renderState.
     */
    private fun setupViews() = with(binding) {
        bindSortClick()
        setupTransferAirports()
        bindAirportsClick()
        bindAirlinesClick()
        bindAgenciesClick()
        renderFilters()
        // Neither button closes the sheet itself; any closing or resetting comes back as a side
        // effect handled in handleEvent.
        reset.setOnClickListener { viewModel.intentions.trySend(FilterViewModel.Wish.ConfirmWish) }
        // Apply goes through the base sendWish helper, while most other wishes in this class go
        // straight to intentions.trySend.
        showButton.setOnClickListener { viewModel.sendWish(FilterViewModel.Wish.ApplyWish) }
    }

    /**
     * Returns every control to its unconstrained position: single sliders to valueTo, range
     * sliders to their full span, switches off. Each assignment reaches the listeners attached in
     * renderFilters, so the view model receives null wishes; a switch that is already off does not
     * fire its listener, and the flow-based depart slider drops an unchanged value through
     * distinctUntilChanged.
     */
    private fun maximizeSliders() = with(binding) {
        // transfers
        transferCountSlider.maximizeSlider()
        transferTimeSlider.maximizeSlider()
        // departure flight
        flightTimeSlider.maximizeSlider()
        // back flight
        returnFlightTimeSlider.maximizeSlider()
        // price
        priceSlider.maximizeSlider()
        // departure times
        departDepartureTimeSlider.maximizeRangeSlider()
        departReturnTimeSlider.maximizeRangeSlider()
        // back times
        returnDepartureTimeSlider.maximizeRangeSlider()
        returnReturnTimeSlider.maximizeRangeSlider()
        // switchers
        luggageSwitch.resetSwitch()
        noAirportsChangeSwitch.resetSwitch()
        noNightTransferSwitch.resetSwitch()
        layoverSwitch.resetSwitch()
    }

    /**
     * Opens the agents sub-screen only when the boundaries list agents; otherwise the click does
     * nothing. The open flag is set before navigating so closeWithResult can later pop both the
     * sub-screen and this sheet.
     */
    private fun bindAgenciesClick() {
        binding.agencies.setOnClickListener { _ ->
            val availableAgents = viewModel.state.value.filterBoundariesUi?.agentsIsNotNullOrEmpty == true
            if (availableAgents) {
                viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(true))
                val selectedAgentIds = viewModel.state.value.filter.selectedAgents
                // The current selection is passed as an array so the sub-screen starts from what
                // is already chosen.
                safeNavigate(
                    FilterDirections.toFilterAgents(
                        selectedAgents = selectedAgentIds.toTypedArray()
                    )
                )
            }
        }
    }

    private fun bindAirlinesClick() {
        // Boundaries are captured once here at bind time, while selected airlines and alliances
        // are read from the live state on each click. The row opens if either airlines or
        // alliances exist.
        val filters = viewModel.state.value.filterBoundariesUi
        binding.airlines.setOnClickListener { _ ->
            val availableAirlines =
                filters?.airlinesIsNotNullOrEmpty == true || filters?.alliancesIsNotNullOrEmpty == true
            if (availableAirlines) {
                viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(true))
                val selectedAirlineIds = viewModel.state.value.filter.selectedAirlines
                val selectedAllianceIds = viewModel.state.value.filter.selectedAlliances
                safeNavigate(
                    FilterDirections.toFilterAirlines(
                        selectedAirlines = selectedAirlineIds.toTypedArray(),
                        selectedAlliances = selectedAllianceIds.toTypedArray()
                    )
                )
            }
        }
    }

    private fun bindAirportsClick() {
        // Airport availability is read from the live state on each click, unlike
        // bindAirlinesClick.
        binding.airports.setOnClickListener { _ ->
            val availableAirports = viewModel.state.value.filterBoundariesUi?.airportsIsNotNullOrEmpty == true
            if (availableAirports) {
                viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(true))
                val selectedToAirportsFrom =
                    viewModel.state.value.filter.toAirportsDeparture
                val selectedToAirportsWhere =
                    viewModel.state.value.filter.toAirportsArrival
                val selectedBackAirportsFrom =
                    viewModel.state.value.filter.backAirportsDeparture
                val selectedBackAirportsWhere =
                    viewModel.state.value.filter.backAirportsArrival
                // All four airport lists travel together, and the result listener sends them back
                // as one SetRouteAirportsWish.
                safeNavigate(
                    FilterDirections.toFilterAirports(
                        toAirportsDeparture = selectedToAirportsFrom.toTypedArray(),
                        toAirportsArrival = selectedToAirportsWhere.toTypedArray(),
                        backAirportsDeparture = selectedBackAirportsFrom.toTypedArray(),
                        backAirportsArrival = selectedBackAirportsWhere.toTypedArray(),
                    )
                )
            }
        }
    }

    /**
     * Sorting has no availability check, so this row always opens its sub-screen.
     */
    private fun bindSortClick() = with(binding) {
        sort.setOnClickListener {
            viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(true))
            val currentFilterState = viewModel.state.value.filter
            safeNavigate(
                FilterDirections.toFilterSort(selectedSort = currentFilterState.selectedSort)
            )
        }
    }

    /**
     * Configures each filter control once from the current state snapshot and attaches its
     * listener. A control with a real range is enabled at full opacity; an empty or inverted range
     * disables it and dims it to 0.3 alpha, or hides it. Labels are highlighted when the value
     * differs from the maximum or the full span. Listeners added here stay for the view's life, so
     * this must run only once per view, or each change would send duplicate wishes.
     */
    private fun renderFilters() = with(binding) {
        val state = viewModel.state.value
        val currentFilterState = state.filter
        val filters = state.filterBoundariesUi
        val destinationCities = state.destinationCities
        // transfer quantity
        val transferCount = filters?.transferCountBoundary
        // A null boundary or a maximum of 0 transfers disables the count slider and hides the
        // layover option entirely.
        if (transferCount != null && transferCount.valueTo > 0f) {
            transferCountTitle.alpha = 1f
            transferCountSlider.isEnabled = true
            transferCountSlider.valueFrom = transferCount.valueFrom
            transferCountSlider.valueTo = transferCount.valueTo
            transferCountSlider.value = transferCount.value
            departTransferCount.alpha = 1f
            departTransferCount.highlightIfChanged(requireContext(), transferCountSlider.valueTo, transferCountSlider.value)
            // Label choice, for example: value 0 gives the no-transfer text, 1 the one-transfer
            // text, 2.0 the count text formatted with 2.
            departTransferCount.text = if (transferCountSlider.value < 1f) {
                getString(R.string.ta_filters_no_transfer)
            } else if (transferCountSlider.value.toInt() == 1) {
                getString(R.string.ta_filter_one_transfer)
            } else {
                getString(R.string.ta_filter_transfer_count, transferCountSlider.value.toInt())
            }
            transferCountSlider.addOnChangeListener { _, value, _ ->
                departTransferCount.highlightIfChanged(requireContext(), transferCountSlider.valueTo, transferCountSlider.value)
                departTransferCount.text = if (value < 1f) {
                    getString(R.string.ta_filters_no_transfer)
                } else if (value.toInt() == 1) {
                    getString(R.string.ta_filter_one_transfer)
                } else {
                    getString(R.string.ta_filter_transfer_count, transferCountSlider.value.toInt())
                }
                // At its maximum the slider means no limit, for example valueTo 3 and value 3
                // sends null, while value 2 sends SetTransferCountWish(2).
                if (transferCountSlider.isSliderChanged()) {
                    viewModel.sendWish(FilterViewModel.Wish.SetTransferCountWish(value.toInt()))
                } else {
                    viewModel.sendWish(FilterViewModel.Wish.SetTransferCountWish(null))
                }
            }
            // The layover option is shown only when more than one transfer is possible, that is
            // valueTo above 1.
            layoverSwitch.isVisible = transferCount.valueTo > 1f
            layover.isVisible = transferCount.valueTo > 1f
            layoverSwitch.isChecked = currentFilterState.withMaxOneLayover ?: false
            // With max-one-layover already set, the count slider is disabled and pinned at 1. The
            // change listener above also fires for this programmatic assignment and sends
            // SetTransferCountWish(1) unless valueTo is itself 1.
            if (currentFilterState.withMaxOneLayover == true) {
                disableTransfer()
                transferCountSlider.value = 1f
            } else {
                enableTransfer()
            }
        } else {
            layoverSwitch.isGone = true
            layover.isGone = true
            disableTransfer()
        }
        // This assignment overrides the one made earlier in setupTransferAirports, and it reads
        // the shared view model's raw boundaries rather than the UI boundaries.
        transferAirports.isVisible = !filtersViewModel.filterBoundaries?.transfersAirports.isNullOrEmpty()
        // transfer duration
        filters?.transferDurationBoundary?.let { transferDuration ->
            val valueFrom = transferDuration.valueFrom
            val valueTo = transferDuration.valueTo
            // Three cases: a proper range enables the slider; equal bounds show a fixed, disabled
            // value; an inverted range only disables and dims.
            if (valueTo > valueFrom) {
                transferTimeTitle.isVisible = true
                transferTimeSlider.isGone = false
                transferTimeDivider.isGone = false
                transferTimeSlider.valueFrom = valueFrom
                transferTimeSlider.valueTo = valueTo
                // The boundary value is rounded to a multiple of five before it is assigned to the
                // slider.
                transferTimeSlider.value = transferDuration.value.roundToMultipleOfFive()
                transferTime.isVisible = true
                transferTime.highlightIfChanged(requireContext(), transferTimeSlider.valueTo, transferTimeSlider.value)
                transferTime.text = DateTimeFormats.formatMinutesDuration(
                    requireContext(),
                    totalMinutes = transferTimeSlider.value.toInt(),
                    resMinutes = R.string.ta_filters_time_minutes,
                    resHours = R.string.ta_filters_time_hours_only
                )
                transferTimeSlider.addOnChangeListener { _, value, _ ->
                    transferTime.highlightIfChanged(requireContext(), transferTimeSlider.valueTo, value)
                    transferTime.text = DateTimeFormats.formatMinutesDuration(
                        requireContext(),
                        totalMinutes = value.toInt(),
                        resMinutes = R.string.ta_filters_time_minutes,
                        resHours = R.string.ta_filters_time_hours_only
                    )
                    // Dragging back to valueTo clears the duration constraint by sending null.
                    if (transferTimeSlider.isSliderChanged()) {
                        viewModel.sendWish(FilterViewModel.Wish.SetTransferDurationWish(value))
                    } else {
                        viewModel.sendWish(FilterViewModel.Wish.SetTransferDurationWish(null))
                    }
                }
            }
            else if (valueTo == valueFrom) {
                // disable slider if min == max
                if (valueTo >= 5f) {
                    // For a single value of at least 5 the slider shows it at its maximum. Below 5
                    // the slider and divider are hidden, and the label formats whatever value the
                    // slider already held.
                    transferTimeSlider.valueTo = valueTo
                    transferTimeSlider.value = valueTo
                }
                transferTimeDivider.isVisible = valueTo >= 5f
                transferTimeSlider.isVisible = valueTo >= 5f
                transferTimeSlider.isEnabled = false
                transferTime.alpha = 0.3f
                transferTime.text = DateTimeFormats.formatMinutesDuration(
                    requireContext(),
                    totalMinutes = transferTimeSlider.value.toInt(),
                    resMinutes = R.string.ta_filters_time_minutes,
                    resHours = R.string.ta_filters_time_hours_only
                )
                transferTimeTitle.alpha = 0.3f
            } else {
                // set disabled if range is wrong
                transferTimeSlider.isEnabled = false
                transferTime.alpha = 0.3f
                transferTimeTitle.alpha = 0.3f
            }

        } ?: run {
            // Without a duration boundary all four transfer-time views are removed from layout.
            transferTimeSlider.isGone = true
            transferTimeDivider.isGone = true
            transferTime.isGone = true
            transferTimeTitle.isGone = true
        }
        // These switches are set before their change listeners are attached further down, so the
        // initial state sends no wishes.
        noAirportsChangeSwitch.isChecked = currentFilterState.transfersWithoutAirportChange ?: false
        noNightTransferSwitch.isChecked = currentFilterState.withoutNightTransfers ?: false
        // depart: departure time
        val departCity = getCityName(destinationCities, 1)
        departTitle.text = departCity?.to?.takeIf { it.isNotEmpty() }
            ?.let { getString(R.string.ta_depart_title, it) }
            ?: getString(
                R.string.ta_depart_title,
                departCity?.default
            )
        // Values are minutes of the day, falling back to the full span 0 to 1435 when there is no
        // boundary. This slider's valueFrom and valueTo come from the layout, not from the
        // boundary.
        departDepartureTimeSlider.values = filters?.departDepartureTimeBoundary?.values ?: listOf(0f, 1435f)
        departDepartureTime.highlightIfChanged(
            requireContext(),
            listOf(departDepartureTimeSlider.valueFrom, departDepartureTimeSlider.valueTo),
            departDepartureTimeSlider.values
        )
        departDepartureTime.text = formatMinutesRange(departDepartureTimeSlider.values)
        // Unlike the other sliders this one is observed as a flow. skipInitialValue drops the
        // emission for the values just set, distinctUntilChanged drops repeats, and launching in
        // the view lifecycle scope cancels collection when the view is destroyed.
        departDepartureTimeSlider.valuesChanges()
            .skipInitialValue()
            .distinctUntilChanged()
            .onEach { values ->
                departDepartureTime.highlightIfChanged(
                    requireContext(),
                    listOf(departDepartureTimeSlider.valueFrom, departDepartureTimeSlider.valueTo),
                    values
                )
                departDepartureTime.text = formatMinutesRange(values)
                if (departDepartureTimeSlider.isRangeChanged()) {
                    viewModel.sendWish(FilterViewModel.Wish.SetToDepartureWish(values))
                } else {
                    viewModel.sendWish(FilterViewModel.Wish.SetToDepartureWish(null))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // depart: arrival time
        val departArrivalTimeBoundary = requireNotNull(filters?.departArrivalBoundary)
        // Slider values here are second offsets from minSeconds, turned into instants by
        // formatTimeRange. minDate equal to maxDate selects single-day formatting and hides the
        // start and end captions.
        val initialMinSeconds = departArrivalTimeBoundary.minSeconds
        val initialMaxSeconds = departArrivalTimeBoundary.maxSeconds
        val minDate = departArrivalTimeBoundary.minDate
        val maxDate = departArrivalTimeBoundary.maxDate
        val minValue = departArrivalTimeBoundary.minValue
        if (departArrivalTimeBoundary.maxValue > minValue) {
            departReturnTimeTitle.alpha = 1f
            departReturnSliderStart.alpha = 1f
            departReturnSliderEnd.alpha = 1f
            departReturnTimeSlider.isEnabled = true
            departReturnTimeSlider.valueFrom = departArrivalTimeBoundary.valueFrom
            departReturnTimeSlider.valueTo = departArrivalTimeBoundary.valueTo
            departReturnTimeSlider.values = departArrivalTimeBoundary.values
            departReturnTime.alpha = 1f
            departReturnTime.highlightIfChanged(
                requireContext(),
                listOf(departReturnTimeSlider.valueFrom, departReturnTimeSlider.valueTo),
                departReturnTimeSlider.values
            )
            // For example, minSeconds 1000 with values [0, 3600] formats instants 1000 and 4600.
            departReturnTime.text = formatTimeRange(initialMinSeconds, departReturnTimeSlider.values, minDate == maxDate)
            // The listener reads the slider's values list rather than the single changed value, so
            // the label and wish always reflect both thumbs.
            departReturnTimeSlider.addOnChangeListener { _: RangeSlider?, _: Float, _: Boolean ->
                departReturnTime.highlightIfChanged(
                    requireContext(),
                    listOf(departReturnTimeSlider.valueFrom, departReturnTimeSlider.valueTo),
                    departReturnTimeSlider.values
                )
                departReturnTime.text = formatTimeRange(
                    initialMin = initialMinSeconds,
                    values = departReturnTimeSlider.values,
                    isOneDay = minDate == maxDate,
                )
                if (departReturnTimeSlider.isRangeChanged()) {
                    viewModel.sendWish(FilterViewModel.Wish.SetToArrivalWish(departReturnTimeSlider.values))
                } else {
                    viewModel.sendWish(FilterViewModel.Wish.SetToArrivalWish(null))
                }
            }
        } else {
            // With no range the slider is disabled and the label shows only maxSeconds, formatted
            // as a single-day time.
            departReturnTimeSlider.isEnabled = false
            departReturnTime.alpha = 0.3f
            departReturnTimeTitle.alpha = 0.3f
            departReturnSliderStart.alpha = 0.3f
            departReturnSliderEnd.alpha = 0.3f
            departReturnTime.text = DateTimeFormats.formatEpochAsDateOrTime(
                requireContext(),
                epochSeconds = initialMaxSeconds,
                isOneDay = true,
            )
        }
        // The captions follow the day comparison in both branches, even when the slider is
        // disabled.
        departReturnSliderStart.isGone = minDate == maxDate
        departReturnSliderStart.text = departArrivalTimeBoundary.startSliderDescription
        departReturnSliderEnd.isGone = minDate == maxDate
        departReturnSliderEnd.text = departArrivalTimeBoundary.endSliderDescription

        // depart: flight duration
        filters?.flightTimeBoundary?.let { flightDuration ->
            val valueFrom = flightDuration.valueFrom
            val valueTo = flightDuration.valueTo
            // Same pattern as transfer duration, but without rounding, and equal and inverted
            // bounds share one branch.
            if (valueTo > valueFrom) {
                flightTimeTitle.alpha = 1f
                flightTimeSlider.isEnabled = true
                flightTimeSlider.valueFrom = valueFrom
                flightTimeSlider.valueTo = valueTo
                flightTimeSlider.value = flightDuration.value
                flightTime.alpha = 1f
                flightTime.highlightIfChanged(requireContext(), flightTimeSlider.valueTo, flightTimeSlider.value)
                flightTime.text = DateTimeFormats.formatMinutesDuration(
                    requireContext(),
                    totalMinutes = flightTimeSlider.value.toInt(),
                    resMinutes = R.string.ta_filters_time_minutes,
                    resHours = R.string.ta_filters_time_hours_only
                )
                flightTimeSlider.addOnChangeListener { _, value, _ ->
                    flightTime.highlightIfChanged(requireContext(), flightTimeSlider.valueTo, value)
                    flightTime.text = DateTimeFormats.formatMinutesDuration(
                        requireContext(),
                        totalMinutes = value.toInt(),
                        resMinutes = R.string.ta_filters_time_minutes,
                        resHours = R.string.ta_filters_time_hours_only
                    )
                    if (flightTimeSlider.isSliderChanged()) {
                        viewModel.sendWish(FilterViewModel.Wish.SetToFlightDurationWish(value))
                    } else {
                        viewModel.sendWish(FilterViewModel.Wish.SetToFlightDurationWish(null))
                    }
                }
            } else {
                // disable slider if there is no range
                if (valueTo >= 5f) {
                    flightTimeSlider.valueTo = valueTo
                    flightTimeSlider.value = valueTo
                }
                // A value below 5 hides the slider, and the label then formats the slider's
                // previous value.
                flightTimeSlider.isVisible = valueTo >= 5f
                flightTimeSlider.isEnabled = false
                flightTime.alpha = 0.3f
                flightTime.text = DateTimeFormats.formatMinutesDuration(
                    requireContext(),
                    totalMinutes = flightTimeSlider.value.toInt(),
                    resMinutes = R.string.ta_filters_time_minutes,
                    resHours = R.string.ta_filters_time_hours_only
                )
                flightTimeTitle.alpha = 0.3f
            }
        }

        // The whole return block depends on returnArrivalBoundary; when it is null the block is
        // hidden and none of the return controls receive listeners.
        filters?.returnArrivalBoundary?.let { returnTime ->
            val returnCity = getCityName(destinationCities, 0)
            // The return title uses the city at index 0, with the same empty-name fallback as the
            // depart title.
            returnTitle.text = returnCity?.to?.takeIf { it.isNotEmpty() }
                ?.let { getString(R.string.ta_return_title, it) }
                ?: getString(
                    R.string.ta_return_title,
                    returnCity?.default
                )
            // return: departure time
            returnDepartureTimeSlider.values = filters.returnDepartureTimeBoundary?.values ?: listOf(0f, 1435f)
            returnDepartureTime.highlightIfChanged(
                requireContext(),
                listOf(returnDepartureTimeSlider.valueFrom, returnDepartureTimeSlider.valueTo),
                returnDepartureTimeSlider.values
            )
            returnDepartureTime.text = formatMinutesRange(returnDepartureTimeSlider.values)
            // A plain listener, attached after the initial values assignment, so setup sends no
            // wish; later programmatic changes, such as in maximizeSliders, do.
            returnDepartureTimeSlider.addOnChangeListener { _, _, _ ->
                returnDepartureTime.highlightIfChanged(
                    requireContext(),
                    listOf(returnDepartureTimeSlider.valueFrom, returnDepartureTimeSlider.valueTo),
                    returnDepartureTimeSlider.values
                )
                returnDepartureTime.text = formatMinutesRange(returnDepartureTimeSlider.values)
                if (returnDepartureTimeSlider.isRangeChanged()) {
                    viewModel.sendWish(
                        FilterViewModel.Wish.SetBackDepartureWish(returnDepartureTimeSlider.values)
                    )
                } else {
                    viewModel.sendWish(FilterViewModel.Wish.SetBackDepartureWish(null))
                }
            }
            // return: arrival time
            val initialReturnMinSeconds = returnTime.minSeconds
            val initialReturnMaxSeconds = returnTime.maxSeconds
            val returnMinDate = returnTime.minDate
            val returnMaxDate = returnTime.maxDate
            val returnMinValue = returnTime.minValue
            // Mirrors the depart arrival slider: second offsets from returnTime.minSeconds, and
            // single-day formatting when both dates match.
            if (returnTime.maxValue > returnMinValue) {
                returnReturnTimeTitle.alpha = 1f
                returnReturnSliderStart.alpha = 1f
                returnReturnSliderEnd.alpha = 1f
                returnReturnTimeSlider.isEnabled = true
                returnReturnTimeSlider.valueFrom = returnTime.valueFrom
                returnReturnTimeSlider.valueTo = returnTime.valueTo
                returnReturnTimeSlider.values = returnTime.values
                returnReturnTime.alpha = 1f
                returnReturnTime.highlightIfChanged(
                    requireContext(),
                    listOf(returnReturnTimeSlider.valueFrom, returnReturnTimeSlider.valueTo),
                    returnReturnTimeSlider.values
                )
                returnReturnTime.text = formatTimeRange(
                    initialReturnMinSeconds,
                    returnReturnTimeSlider.values,
                    returnMinDate == returnMaxDate
                )
                returnReturnTimeSlider.addOnChangeListener { _: RangeSlider?, _: Float, _: Boolean ->
                    returnReturnTime.highlightIfChanged(
                        requireContext(),
                        listOf(returnReturnTimeSlider.valueFrom, returnReturnTimeSlider.valueTo),
                        returnReturnTimeSlider.values
                    )
                    returnReturnTime.text = formatTimeRange(
                        initialMin = initialReturnMinSeconds,
                        values = returnReturnTimeSlider.values,
                        isOneDay = returnMinDate == returnMaxDate,
                    )
                    if (returnReturnTimeSlider.isRangeChanged()) {
                        viewModel.sendWish(
                            FilterViewModel.Wish.SetBackArrivalWish(returnReturnTimeSlider.values)
                        )
                    } else {
                        viewModel.sendWish(FilterViewModel.Wish.SetBackArrivalWish(null))
                    }
                }
            } else {
                returnReturnTimeSlider.isEnabled = false
                returnReturnTime.alpha = 0.3f
                returnReturnTimeTitle.alpha = 0.3f
                returnReturnSliderStart.alpha = 0.3f
                returnReturnSliderEnd.alpha = 0.3f
                // With no range only the maximum instant is shown.
                returnReturnTime.text = DateTimeFormats.formatEpochAsDateOrTime(
                    requireContext(),
                    epochSeconds = initialReturnMaxSeconds,
                    isOneDay = true,
                )
            }
            returnReturnSliderStart.isGone = returnMinDate == returnMaxDate
            returnReturnSliderStart.text = returnTime.startSliderDescription
            returnReturnSliderEnd.isGone = returnMinDate == returnMaxDate
            returnReturnSliderEnd.text = returnTime.endSliderDescription

            // return: flight duration
            filters.returnFlightTimeBoundary?.let { returnFlightDuration ->
                val valueFrom = returnFlightDuration.valueFrom
                val valueTo = returnFlightDuration.valueTo
                // Mirrors the depart flight duration slider, sending the back-leg duration wish.
                if (valueTo > valueFrom) {
                    returnFlightTimeTitle.alpha = 1f
                    returnFlightTimeSlider.isEnabled = true
                    returnFlightTimeSlider.valueFrom = valueFrom
                    returnFlightTimeSlider.valueTo = valueTo
                    returnFlightTimeSlider.value = returnFlightDuration.value
                    returnFlightTime.alpha = 1f
                    returnFlightTime.highlightIfChanged(
                        requireContext(),
                        returnFlightTimeSlider.valueTo,
                        returnFlightTimeSlider.value
                    )
                    returnFlightTime.text = DateTimeFormats.formatMinutesDuration(
                        requireContext(),
                        totalMinutes = returnFlightTimeSlider.value.toInt(),
                        resMinutes = R.string.ta_filters_time_minutes,
                        resHours = R.string.ta_filters_time_hours_only
                    )
                    returnFlightTimeSlider.addOnChangeListener { _, value, _ ->
                        returnFlightTime.highlightIfChanged(requireContext(), returnFlightTimeSlider.valueTo, value)
                        returnFlightTime.text = DateTimeFormats.formatMinutesDuration(
                            requireContext(),
                            totalMinutes = value.toInt(),
                            resMinutes = R.string.ta_filters_time_minutes,
                            resHours = R.string.ta_filters_time_hours_only
                        )
                        if (returnFlightTimeSlider.isSliderChanged()) {
                            viewModel.sendWish(FilterViewModel.Wish.SetBackFlightDurationWish(value))
                        } else {
                            viewModel.sendWish(FilterViewModel.Wish.SetBackFlightDurationWish(null))
                        }
                    }
                } else {
                    // disable slider if there is no range
                    if (valueTo >= 5f) {
                        returnFlightTimeSlider.valueTo = valueTo
                        returnFlightTimeSlider.value = valueTo
                    }
                    returnFlightTimeSlider.isVisible = valueTo >= 5f
                    returnFlightTimeSlider.isEnabled = false
                    returnFlightTime.alpha = 0.3f
                    returnFlightTime.text = DateTimeFormats.formatMinutesDuration(
                        requireContext(),
                        totalMinutes = returnFlightTimeSlider.value.toInt(),
                        resMinutes = R.string.ta_filters_time_minutes,
                        resHours = R.string.ta_filters_time_hours_only
                    )
                    returnFlightTimeTitle.alpha = 0.3f
                }
            }

            returnBlock.isVisible = true
        } ?: run {
            returnBlock.isGone = true
        }
        // Checked only for FULL_BAGGAGE. Unlike the other switches, unchecking sends false rather
        // than null.
        luggageSwitch.isChecked = currentFilterState.baggage == BaggageOptions.FULL_BAGGAGE
        luggageSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            viewModel.sendWish(FilterViewModel.Wish.SetFullBaggageWish(isChecked))
        }
        // Off sends null rather than false, so turning the switch off removes the constraint
        // instead of inverting it.
        noAirportsChangeSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            viewModel.sendWish(
                FilterViewModel.Wish.SetWithoutAirportChangeWish(
                    if (isChecked) true else null
                )
            )
        }
        noNightTransferSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            viewModel.sendWish(
                FilterViewModel.Wish.SetWithoutNightTransfersWish(
                    if (isChecked) true else null
                )
            )
        }
        // Checking pins the count slider at 1 and disables it, which also fires the count
        // listener; unchecking re-enables it but leaves the value at 1 until the user moves it.
        layoverSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                disableTransfer()
                transferCountSlider.value = 1f
            } else {
                enableTransfer()
            }
            viewModel.sendWish(
                FilterViewModel.Wish.SetMaxOneLayoverWish(
                    if (isChecked) true else null
                )
            )
        }
        // price range
        filters?.priceBoundary?.let { priceBoundary ->
            val valueFrom = priceBoundary.valueFrom
            val valueTo = priceBoundary.valueTo
            if (valueTo > valueFrom) {
                priceTitle.alpha = 1f
                val priceValue = priceBoundary.value
                priceSlider.isEnabled = true
                priceSlider.valueFrom = valueFrom
                priceSlider.valueTo = valueTo
                priceSlider.value = priceBoundary.value
                price.alpha = 1f
                price.highlightIfChanged(requireContext(), priceSlider.valueTo, priceSlider.value)
                // Right-to-left layouts put the currency sign before the formatted number and
                // left-to-right layouts after it; the result is then inserted into the price-from
                // string.
                price.text = (if (requireContext().isRightToLeft()) {
                    "${CurrencyProvider.currentCurrency()?.sign} ${
                        PriceFormatter.formatPrice(priceValue)
                    }"
                } else {
                    "${PriceFormatter.formatPrice(priceValue)} ${
                        CurrencyProvider.currentCurrency()?.sign
                    }"
                }).let { getString(R.string.ta_filters_price_from, it) }
                priceSlider.addOnChangeListener { _, value, _ ->
                    price.highlightIfChanged(requireContext(), priceSlider.valueTo, value)
                    price.text = (if (requireContext().isRightToLeft()) {
                        "${CurrencyProvider.currentCurrency()?.sign} ${
                            PriceFormatter.formatPrice(value)
                        }"
                    } else {
                        "${PriceFormatter.formatPrice(value)} ${
                            CurrencyProvider.currentCurrency()?.sign
                        }"
                    }).let { getString(R.string.ta_filters_price_from, it) }
                    // At valueTo the minimum price is cleared; otherwise, for example, a value of
                    // 250 sends SetMinPriceWish(250.0).
                    if (priceSlider.isSliderChanged()) {
                        viewModel.sendWish(
                            FilterViewModel.Wish.SetMinPriceWish(
                                value.toDouble()
                            )
                        )
                    } else {
                        viewModel.sendWish(FilterViewModel.Wish.SetMinPriceWish(null))
                    }
                }
            } else {
                priceSlider.isEnabled = false
                price.alpha = 0.3f
                priceTitle.alpha = 0.3f
            }
        }
    }

    /**
     * Availability is computed once; the row is hidden when there are no transfer airports, and
     * the click checks that same captured flag.
     */
    private fun setupTransferAirports() = with(binding) {
        val filters = viewModel.state.value.filterBoundariesUi
        val availableAirports = filters?.transfersAirportsIsNotNullOrEmpty == true
        transferAirports.isGone = !availableAirports
        transferAirports.setOnClickListener { _ ->
            if (availableAirports) {
                viewModel.intentions.trySend(FilterViewModel.Wish.SetSubFragmentOpenWish(true))
                val selectedAirports = viewModel.state.value.filter.transferAirports
                safeNavigate(
                    FilterDirections.toFilterTransferAirports(
                        transfersAirports = selectedAirports.toTypedArray(),
                    )
                )
            }
        }
    }

    /**
     * Both collections are bound to the view lifecycle owner, so they stop when the view is
     * destroyed.
     */
    private fun observeState() {
        with(viewModel) {
            state.collectInLifecycle(viewLifecycleOwner, ::renderState)
            sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleEvent)
        }
    }

    /**
     * Runs on each state emission and only refreshes sort and selection labels and the reset
     * button; slider positions are not touched here.
     */
    private fun renderState(state: FilterViewModel.State) = with(binding) {
        val filters = state.filter
        renderSortLabel(filters.selectedSort)
        // The airports count is the concatenation of all four lists, for example 2 outbound
        // departure and 1 return arrival airports show 3, and an airport chosen in two lists
        // counts twice.
        val selectedAirports = filters.toAirportsDeparture +
            filters.toAirportsArrival +
            filters.backAirportsDeparture +
            filters.backAirportsArrival
        renderSelectionCount(selectedAirports, airportsCount)
        renderSelectionCount(filters.transferAirports, transferAirportsBtn)
        // Airlines and alliances share one counter.
        val selectedAirlines = filters.selectedAirlines + filters.selectedAlliances
        renderSelectionCount(selectedAirlines, airlinesCount)
        renderSelectionCount(filters.selectedAgents, agenciesCount)
        reset.isEnabled = state.canReset
    }

    private fun handleEvent(event: FilterViewModel.SideEffect) {
        when (event) {
            is FilterViewModel.SideEffect.CloseFilterSideEffect -> {
                // This side effect resets every control to its unconstrained position instead of
                // closing the sheet.
                maximizeSliders()
            }
            is FilterViewModel.SideEffect.ApplyFilterSideEffect -> {
                // The filter is written to the shared view model before the true result is posted,
                // so the listener on REQUEST_KEY can read it.
                filtersViewModel.filterState = event.filter
                closeWithResult(result = true)
            }
            is FilterViewModel.SideEffect.NoChangesSideEffect -> {
                closeWithResult(result = false)
            }
        }
    }

    /**
     * Only enabled state and opacity change; the slider's value is left as it is.
     */
    private fun disableTransfer() = with(binding) {
        transferCountSlider.isEnabled = false
        departTransferCount.alpha = 0.3f
        transferCountTitle.alpha = 0.3f
    }

    private fun enableTransfer() = with(binding) {
        transferCountSlider.isEnabled = true
        departTransferCount.alpha = 1f
        transferCountTitle.alpha = 1f
    }

    /**
     * Moves the thumb to the maximum, the position isSliderChanged treats as unconstrained.
     */
    private fun Slider.maximizeSlider() {
        value = valueTo
    }

    /**
     * Spans the full range, the position isRangeChanged treats as unconstrained.
     */
    private fun RangeSlider.maximizeRangeSlider() {
        values = listOf(valueFrom, valueTo)
    }

    private fun MaterialSwitch.resetSwitch() {
        isChecked = false
    }

    /**
     * Empty selection shows the all text in the secondary color and body style; for example 3 ids
     * show the count text with 3 in the primary color and title style.
     */
    private fun renderSelectionCount(selectedIds: List<String>, textView: TextView) = with(binding) {
        val hasSelected = selectedIds.isNotEmpty()
        val color = if (hasSelected) R.attr.ta_primary else R.attr.ta_onSurfaceSecondary
        val style = if (hasSelected) R.style.TravelApp_TitleMedium else R.style.TravelApp_BodyLarge
        textView.text = if (hasSelected) {
            getString(R.string.ta_filters_selection_count, selectedIds.size.toString())
        } else {
            getString(R.string.ta_filters_all)
        }
        textView.setTextAppearance(style)
        textView.setTextColor(requireContext().getColorFromAttr(color))
    }
    private fun renderSortLabel(selectedSort: SearchResultsSorting) = with(binding) {
        // BEST counts as the default, so only other sorts are styled as selected.
        val hasSelected = selectedSort != SearchResultsSorting.BEST
        val color = if (hasSelected) R.attr.ta_primary else R.attr.ta_onSurfaceSecondary
        val style = if (hasSelected) R.style.TravelApp_TitleMedium else R.style.TravelApp_BodyLarge
        sortBtn.text = getString(selectedSort.sortName)
        sortBtn.setTextAppearance(style)
        sortBtn.setTextColor(requireContext().getColorFromAttr(color))
    }

    /**
     * Values are minutes of the day converted to seconds before formatting, for example [0, 1435]
     * becomes 0 and 86100 seconds.
     */
    private fun formatMinutesRange(values: List<Float>): String {
        val startSeconds = values.first().toLong() * 60
        val endSeconds = values.last().toLong() * 60
        val startTime = DateTimeFormats.formatEpochAsTime(requireContext(), startSeconds)
        val endTime = DateTimeFormats.formatEpochAsTime(requireContext(), endSeconds)
        return "$startTime - $endTime"
    }

    private fun formatTimeRange(
        initialMin: Long,
        values: List<Float>,
        isOneDay: Boolean,
    ): String {
        // Values are second offsets added to the boundary's epoch start, for example initialMin
        // 1000 and values [60, 7200] become 1060 and 8200.
        val startSeconds = values.first().toLong() + initialMin
        val endSeconds = initialMin + values.last().toLong()
        val startTime = DateTimeFormats.formatEpochAsDateOrTime(requireContext(), startSeconds, isOneDay)
        val endTime = DateTimeFormats.formatEpochAsDateOrTime(requireContext(), endSeconds, isOneDay)
        return "$startTime - $endTime"
    }

    /**
     * True when the thumb is below its maximum, the position at which the filter applies.
     */
    private fun Slider.isSliderChanged(): Boolean {
        return value != valueTo
    }

    /**
     * True unless the thumbs sit exactly at valueFrom and valueTo, for example [0, 1435] on a 0 to
     * 1435 slider is unchanged, while [60, 1435] counts as changed.
     */
    private fun RangeSlider.isRangeChanged(): Boolean {
        return values != listOf(valueFrom, valueTo)
    }

    private fun getCityName(cities: List<CitiesDTO>?, index: Int): NameDTO? {
        // Returns null only when the list or the entry's name is null; the name is then localized
        // using the selected language and the current locale.
        val name = cities?.get(index)?.name ?: return null
        return name.localizedNameDto(
            selectedLanguage = commonPrefs.selectedLanguage,
            currentLocale = locale.value,
        )
    }

    private fun closeWithResult(result: Boolean) {
        // The result is posted before popping so it is set under REQUEST_KEY before this sheet
        // leaves the back stack.
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(RESULT_KEY to result)
        )
        findNavController().popBackStack()
        // When a sub-screen was opened, the first pop removes it and the second removes this
        // sheet; the flag is cleared by every sub-screen result listener.
        if (viewModel.state.value.subFragmentOpen) {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewBinding delegate binds to this inflated view on first access.
        return inflater.inflate(R.layout.ta_fragment_filters, container, false)
    }

    /**
     * Cancelling the dialog closes it as unchanged, posting false.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeWithResult(result = false)
    }

    /**
     * Result listeners are registered first, then views are configured from the state snapshot,
     * then state is observed, so renderFilters runs before renderState's first emission is
     * collected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerResultListeners()
        setupViews()
        observeState()
        analytics.trackEvent(AnalyticsEvent.OpenFlightsFilterScreen)
    }

    /**
     * Request and result keys the opening screen listens on for the Boolean outcome.
     */
    companion object {
        const val REQUEST_KEY = "filters_fragment_request_key"
        const val RESULT_KEY = "filters_fragment_result"
    }
}
