/*
 * Holds the flight filter being edited on a filter screen and turns UI wishes into new states and
 * one-shot side effects. The assisted factory supplies the saved filter, boundaries, cities,
 * ticket info and price settings, and createState maps the boundaries through FlightFilterMapper
 * into the first State. Each setter wish copies one field of the SavedFilter and queues a
 * ResetWish, which recomputes canReset by checking the filter against the mapped boundaries.
 * ApplyWish compares the edited filter with the one the view model was created with and emits
 * either an apply or a no-change effect. ConfirmWish puts back the default SavedFilter and emits a
 * close effect.
 */
package com.welvono.sdk.flights.ui.viewmodels

import com.welvono.sdk.flights.ui.mappers.FlightFilterMapper
import filters.boundaries.FilterBoundariesUi
import com.welvono.sdk.flights.utils.BaggageOptions
import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.domain.flights.CitiesDTO
import com.welvono.sdk.internal.domain.flights.FilterBoundariesDTO
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.sendWish
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The constructor's filter never changes and is the baseline that ApplyWish compares against,
 * while State.filter holds the edited copy; the mapper is the only dependency that is injected
 * rather than passed to the factory.
 */
internal class FilterViewModel @AssistedInject constructor(
    @Assisted private val filter: SavedFilter,
    @Assisted private val filterBoundaries: FilterBoundariesDTO?,
    @Assisted private val destinationCities: List<CitiesDTO>?,
    @Assisted private val ticketsInfo: TicketsInfo,
    @Assisted private val initialPricePerPerson: Int,
    @Assisted private val priceDisplayChanged: Boolean,
    private val filterBoundariesMapper: FlightFilterMapper,
) : BaseViewModel<FilterViewModel.Wish, FilterViewModel.State, FilterViewModel.SideEffect>() {

    /**
     * A SavedFilter built from its default arguments; it sets the starting canReset and replaces
     * the filter on ConfirmWish.
     */
    private val defaultFilter = SavedFilter()

    /**
     * The DI graph provides only FlightFilterMapper, so callers must pass every other value
     * through create when they build the view model.
     */
    @AssistedFactory
    interface FilterViewModelFactory {
        fun create(
            filter: SavedFilter,
            filterBoundaries: FilterBoundariesDTO?,
            destinationCities: List<CitiesDTO>?,
            ticketsInfo: TicketsInfo,
            initialPricePerPerson: Int,
            priceDisplayChanged: Boolean
        ): FilterViewModel
    }

    /**
     * Kotlin runs property initializers in declaration order, so defaultFilter must stay above
     * this line: createState reads it, and if it were declared later it would still be null here.
     */
    override val _state = MutableStateFlow(
        createState(
            filter = filter,
            filterBoundaries = filterBoundaries,
            destinationCities = destinationCities,
            initialPricePerPerson = initialPricePerPerson,
            ticketsInfo = ticketsInfo,
            priceDisplayChanged = priceDisplayChanged
        )
    )

    /**
     * filterBoundariesUi stays null when no boundaries are given, and hasActiveFilters cannot run
     * in that case. The starting canReset comes from plain equality with the default filter,
     * whereas later values come from comparing the filter with the boundaries, so the two rules
     * can disagree for the same filter.
     */
    private fun createState(
        filter: SavedFilter,
        filterBoundaries: FilterBoundariesDTO?,
        destinationCities: List<CitiesDTO>?,
        initialPricePerPerson: Int,
        ticketsInfo: TicketsInfo,
        priceDisplayChanged: Boolean,
    ): State = State(
        filterBoundariesUi = filterBoundaries?.let { data ->
            filterBoundariesMapper.map(
                boundaries = data,
                savedFilter = filter,
                initialPricePerPerson = initialPricePerPerson,
                ticketsInfo = ticketsInfo,
                priceDisplayChanged = priceDisplayChanged
            )
        },
        destinationCities = destinationCities,
        ticketsInfo = ticketsInfo,
        initialPricePerPerson = initialPricePerPerson,
        filter = filter,
        canReset = filter != defaultFilter
    )

    /**
     * Reads the current state once. Every setter branch replaces only its own SavedFilter fields
     * and leaves canReset as it was, so the ResetWish it queues has to update it.
     */
    override fun reduce(wish: Wish): State {
        val originalState = state.value

        return when (wish) {
            is Wish.SetToDepartureWish -> {
                val updatedFilter = originalState.filter.copy(toDeparture = wish.values)
                // hasActiveFilters reads state.value, not the state returned here, so canReset
                // reflects this change only if the queued ResetWish is reduced after this returned
                // state has been stored.
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetToArrivalWish -> {
                val updatedFilter = originalState.filter.copy(toArrival = wish.values)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetToFlightDurationWish -> {
                val updatedFilter = originalState.filter.copy(toFlightDuration = wish.value)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetMaxOneLayoverWish -> {
                // These flags are nullable, and hasActiveFilters treats any non-null value as
                // active, so false counts as an active filter and only null clears it.
                val updatedFilter = originalState.filter.copy(withMaxOneLayover = wish.checked)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetFullBaggageWish -> {
                // Baggage maps an unchecked box to null rather than false, so unchecking it clears
                // the filter, unlike the nullable Boolean flags.
                val updatedFilter = originalState.filter.copy(
                    baggage = if (wish.checked) BaggageOptions.FULL_BAGGAGE else null
                )
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetWithoutAirportChangeWish -> {
                val updatedFilter =
                    originalState.filter.copy(transfersWithoutAirportChange = wish.checked)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetWithoutNightTransfersWish -> {
                val updatedFilter =
                    originalState.filter.copy(withoutNightTransfers = wish.checked)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetMinPriceWish -> {
                val updatedFilter = originalState.filter.copy(minPrice = wish.value)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetBackDepartureWish -> {
                val updatedFilter = originalState.filter.copy(backDeparture = wish.values)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetBackFlightDurationWish -> {
                val updatedFilter = originalState.filter.copy(backFlightDuration = wish.value)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetBackArrivalWish -> {
                val updatedFilter = originalState.filter.copy(backArrival = wish.values)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetTransferCountWish -> {
                val updatedFilter = originalState.filter.copy(transferCount = wish.value)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetTransferDurationWish -> {
                val updatedFilter = originalState.filter.copy(transferDuration = wish.value)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetSortingWish -> {
                val updatedFilter = originalState.filter.copy(selectedSort = wish.selectedSort)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetRouteAirportsWish -> {
                // All four airport lists are replaced together, so the sender must pass the
                // current selection even for directions it did not change.
                val updatedFilter = originalState.filter.copy(
                    toAirportsDeparture = wish.selectedToAirportsDeparture,
                    toAirportsArrival = wish.selectedToAirportsArrival,
                    backAirportsDeparture = wish.selectedBackAirportsDeparture,
                    backAirportsArrival = wish.selectedBackAirportsArrival,
                )
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetAirportsWish -> {
                val updatedFilter =
                    originalState.filter.copy(transferAirports = wish.selectedAirports)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetAgentsWish -> {
                val updatedFilter =
                    originalState.filter.copy(selectedAgents = wish.selectedAgents)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetAirlinesWish -> {
                val updatedFilter =
                    originalState.filter.copy(selectedAirlines = wish.selectedAirlines)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.SetAlliancesWish -> {
                val updatedFilter =
                    originalState.filter.copy(selectedAlliances = wish.selectedAlliances)
                sendWish(Wish.ResetWish)
                originalState.copy(filter = updatedFilter)
            }

            is Wish.ConfirmWish -> {
                // Drops every edit and puts back the default SavedFilter with canReset false, then
                // asks the screen to close; no apply effect is sent.
                val updatedState = withDefaultFilter(originalState)
                sideEffectChannel.trySend(SideEffect.CloseFilterSideEffect)
                updatedState
            }

            is Wish.ApplyWish -> {
                val currentFilter = originalState.filter
                // Compares with the filter the view model was created with, not the default one.
                // So a filter changed and then changed back to its opening values gives
                // NoChangesSideEffect.
                val isChanged = currentFilter != filter
                if (isChanged) {
                    sideEffectChannel.trySend(SideEffect.ApplyFilterSideEffect(currentFilter))
                } else {
                    sideEffectChannel.trySend(SideEffect.NoChangesSideEffect)
                }
                // Copying with the filter it already holds gives an equal state, so applying
                // changes nothing visible.
                originalState.copy(filter = currentFilter)
            }

            is Wish.SetSubFragmentOpenWish -> {
                // Only tracks whether a nested screen is open; the filter is unchanged, so no
                // ResetWish is queued.
                originalState.copy(subFragmentOpen = wish.subFragmentOpen)
            }

            is Wish.ResetWish -> {
                // The single place where canReset is updated after construction, apart from
                // ConfirmWish, which sets it to false.
                originalState.copy(canReset = hasActiveFilters())
            }
        }
    }

    // True when any option is selected or any range differs from its boundary value.
    private fun hasActiveFilters(): Boolean {
        val state = state.value
        // Throws IllegalArgumentException when the view model was created with null
        // filterBoundaries, so ResetWish and every setter wish need boundaries to be present.
        val boundaries = requireNotNull(state.filterBoundariesUi)
        val savedFilter = state.filter

        // transferCount is an Int and the boundary is a Float, so it is converted first. For
        // example, 1 becomes 1.0f, which equals a boundary value of 1.0f.
        val transferCount = savedFilter.transferCount?.toFloat()
        val isTransferCountChanged = isValueChanged(
            transferCount, boundaries.transferCountBoundary?.value
        )

        val isTransferDurationChanged = isValueChanged(
            savedFilter.transferDuration, boundaries.transferDurationBoundary?.value
        )

        val isToFlightDurationChanged = isValueChanged(
            savedFilter.toFlightDuration, boundaries.flightTimeBoundary?.value
        )

        val isBackFlightDurationChanged = isValueChanged(
            savedFilter.backFlightDuration, boundaries.returnFlightTimeBoundary?.value
        )

        // minPrice is a Double narrowed to Float before the exact comparison, so the two values
        // count as equal only if the Double rounds to the same Float as the boundary value.
        val isMinPriceChanged = isValueChanged(
            savedFilter.minPrice?.toFloat(), boundaries.priceBoundary?.value
        )

        // The lists are compared element by element and in order. With a boundary of [0.0, 24.0],
        // a filter of [0.0, 24.0] is unchanged and [6.0, 24.0] is changed.
        val isToArrivalChanged = isListChanged(
            savedFilter.toArrival, boundaries.departArrivalBoundary?.values
        )

        val isBackArrivalChanged = isListChanged(
            savedFilter.backArrival, boundaries.returnArrivalBoundary?.values
        )

        val isToDepartureChanged = isListChanged(
            savedFilter.toDeparture, boundaries.departDepartureTimeBoundary?.values
        )

        val isBackDepartureChanged = isListChanged(
            savedFilter.backDeparture, boundaries.returnDepartureTimeBoundary?.values
        )

        // Any non-empty selection list counts as active, whatever its contents.
        val hasSelectedOptions =
            savedFilter.transferAirports.isNotEmpty() || savedFilter.toAirportsDeparture.isNotEmpty() ||
                    savedFilter.toAirportsArrival.isNotEmpty() || savedFilter.backAirportsDeparture.isNotEmpty() ||
                    savedFilter.backAirportsArrival.isNotEmpty() || savedFilter.selectedAgents.isNotEmpty() ||
                    savedFilter.selectedAirlines.isNotEmpty() || savedFilter.selectedAlliances.isNotEmpty()

        // A flag counts as active whenever it is non-null, including false.
        val hasFilterStates =
            savedFilter.withMaxOneLayover != null || savedFilter.withoutNightTransfers != null ||
                    savedFilter.transfersWithoutAirportChange != null || savedFilter.baggage != null

        // Any sort order other than BEST counts as an active filter, so canReset becomes true.
        val isSortingChanged = savedFilter.selectedSort != SearchResultsSorting.BEST

        return hasSelectedOptions || hasFilterStates || isSortingChanged || isTransferCountChanged ||
                isTransferDurationChanged || isToFlightDurationChanged ||
                isBackFlightDurationChanged || isMinPriceChanged ||
                isToArrivalChanged || isBackArrivalChanged ||
                isToDepartureChanged || isBackDepartureChanged
    }

    /**
     * A null on either side counts as unchanged. For example, (2.0, 3.0) gives true, (3.0, 3.0)
     * gives false and (null, 3.0) gives false.
     */
    private fun isValueChanged(filterValue: Float?, boundaryValueTo: Float?): Boolean {
        return filterValue != null && boundaryValueTo != null && filterValue != boundaryValueTo
    }

    /**
     * Same null rule as isValueChanged: a missing filter range or a missing boundary never counts
     * as a change.
     */
    private fun isListChanged(filterValues: List<Float>?, boundaryValues: List<Float>?): Boolean {
        return filterValues != null && boundaryValues != null && filterValues != boundaryValues
    }

    /**
     * Keeps the boundaries, cities, ticket info and subFragmentOpen, and replaces only the filter
     * and canReset.
     */
    private fun withDefaultFilter(current: State): State =
        current.copy(filter = defaultFilter, canReset = false)

    /**
     * Because the interface is sealed, reduce's when needs no else branch, and a new wish fails to
     * compile until it gets a branch there.
     */
    sealed interface Wish {
        class SetToDepartureWish(val values: List<Float>?) : Wish
        class SetToArrivalWish(val values: List<Float>?) : Wish
        class SetToFlightDurationWish(val value: Float?) : Wish
        class SetMaxOneLayoverWish(val checked: Boolean?) : Wish
        // Unlike the other flag wishes this takes a non-null Boolean, since reduce turns false
        // into null itself.
        class SetFullBaggageWish(val checked: Boolean) : Wish
        class SetWithoutAirportChangeWish(val checked: Boolean?) : Wish
        class SetWithoutNightTransfersWish(val checked: Boolean?) : Wish
        class SetMinPriceWish(val value: Double?) : Wish
        class SetBackDepartureWish(val values: List<Float>?) : Wish
        class SetBackFlightDurationWish(val value: Float?) : Wish
        class SetBackArrivalWish(val values: List<Float>?) : Wish
        class SetAgentsWish(val selectedAgents: List<String>) : Wish
        class SetAirlinesWish(val selectedAirlines: List<String>) : Wish
        class SetRouteAirportsWish(
            val selectedToAirportsDeparture: List<String>,
            val selectedToAirportsArrival: List<String>,
            val selectedBackAirportsDeparture: List<String>,
            val selectedBackAirportsArrival: List<String>
        ) : Wish

        class SetAlliancesWish(val selectedAlliances: List<String>) : Wish
        class SetSortingWish(val selectedSort: SearchResultsSorting) : Wish
        class SetAirportsWish(val selectedAirports: List<String>) : Wish
        class SetSubFragmentOpenWish(val subFragmentOpen: Boolean) : Wish
        class SetTransferCountWish(val value: Int?) : Wish
        class SetTransferDurationWish(val value: Float?) : Wish
        // Queued by every setter wish; it recomputes canReset from the state stored at the time it
        // is reduced.
        object ResetWish : Wish
        object ConfirmWish : Wish
        object ApplyWish : Wish
    }

    /**
     * filter is the edited copy that the wishes change; canReset is true when the filter differs
     * from the default or from the boundaries; subFragmentOpen starts false and changes only
     * through SetSubFragmentOpenWish.
     */
    data class State(
        val filterBoundariesUi: FilterBoundariesUi?,
        val destinationCities: List<CitiesDTO>?,
        val ticketsInfo: TicketsInfo,
        val initialPricePerPerson: Int?,
        val filter: SavedFilter,
        val canReset: Boolean,
        val subFragmentOpen: Boolean = false,
    )

    /**
     * ApplyWish emits ApplyFilterSideEffect or NoChangesSideEffect, and ConfirmWish emits
     * CloseFilterSideEffect; each is sent with trySend on sideEffectChannel.
     */
    sealed interface SideEffect {
        class ApplyFilterSideEffect(val filter: SavedFilter) : SideEffect
        object CloseFilterSideEffect : SideEffect
        object NoChangesSideEffect : SideEffect
    }
}
