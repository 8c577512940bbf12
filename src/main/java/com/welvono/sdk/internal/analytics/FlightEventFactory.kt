/*
 * Builds the analytics events for applying flight filters and for opening a ticket, using the
 * current search state. createFilterEvent maps each SavedFilter field to an event field. It turns
 * minute offsets into ISO date-times on the selected dates and minute durations into hours. It
 * turns selected airline, alliance and agent keys into names from the search result and sends
 * empty selections as null. createTicketEvent finds the ticket in the search result, rebuilds its
 * outbound and return legs from flightLegs and reports durations in whole hours.
 */
package com.welvono.sdk.internal.analytics

import app.flights.search.formatBoundary
import com.welvono.sdk.flights.ui.utils.ItineraryFormatter
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.flights.ui.viewmodels.SavedFilter
import com.welvono.sdk.flights.utils.BaggageOptions
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.FilterBoundariesDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsFlightLegsDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.info.CurrencyDTO
import com.welvono.sdk.internal.utils.DateTimeFormats
import com.welvono.sdk.internal.utils.DateTimeFormats.isoDateTimeFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.math.roundToInt

object FlightEventFactory {

    fun createFilterEvent(
        filter: SavedFilter,
        filterBoundaries: FilterBoundariesDTO?,
        flightDates: SelectedDates.FlightDates,
        searchResult: SearchResultsResponseDTO?,
        selectedLanguage: String?,
        currentLocale: String?,
        selectedCurrency: CurrencyDTO?
    ) = AnalyticsEvent.FilterFlights(
        transferCount = filter.transferCount,
        transferDuration = filter.transferDuration?.let {
            // Minutes become hours before roundToOneDecimal, so 90 minutes gives 1.5.
            DateTimeFormats.roundToOneDecimal(it / 60f)
        },
        transferAirports = filter.transferAirports.takeIf { it.isNotEmpty() },
        withoutAirportChange = filter.transfersWithoutAirportChange,
        withoutNightTransfer = filter.withoutNightTransfers,
        leaveMinDepartureTime = filter.toDeparture?.let {
            // toDeparture holds minute offsets within the day, and its first element is the lower
            // bound: 480 on the depart date gives 08:00 that day. The !! throws when toDeparture
            // is set but departDate is null.
            flightDates.departDate!!.atStartOfDay()
                .plusMinutes(it.first().toLong())
                .format(isoDateTimeFormatter)
        },
        leaveMaxDepartureTime = filter.toDeparture?.let {
            // The last element of toDeparture gives the upper bound, built the same way.
            flightDates.departDate!!.atStartOfDay()
                .plusMinutes(it.last().toLong())
                .format(isoDateTimeFormatter)
        },
        leaveMinArrivalTime = filter.toArrival?.let {
            // The first entry of departureArrivalTime is used as the outbound leg. Its
            // arrivalTime.min is read as UTC epoch seconds and passed as the base to
            // formatBoundary together with the filter value, and true selects the lower end.
            // first() throws on an empty map, and the !! throws if any link in the chain is null.
            LocalDateTime
                .parse(
                    filterBoundaries?.departureArrivalTime?.entries?.first()?.value?.arrivalTime?.min!!,
                    isoDateTimeFormatter
                )
                .toInstant(ZoneOffset.UTC).epochSecond
                .let { min -> formatBoundary(min, it, true) }
        },
        leaveMaxArrivalTime = filter.toArrival?.let {
            // This uses the same arrivalTime.min base as the minimum; only the false flag differs.
            LocalDateTime
                .parse(
                    filterBoundaries?.departureArrivalTime?.entries?.first()?.value?.arrivalTime?.min!!,
                    isoDateTimeFormatter
                )
                .toInstant(ZoneOffset.UTC).epochSecond
                .let { min -> formatBoundary(min, it, false) }
        },
        leaveTripDuration = filter.toFlightDuration?.let {
            // The value is rounded twice, first to one decimal and then to a whole hour: 150
            // minutes gives 2.5, which roundToInt makes 3.
            DateTimeFormats.roundToOneDecimal(it / 60f).roundToInt()
        },
        returnMinDepartureTime = if (filter.backDeparture != null && flightDates.returnDate != null) {
            // Both backDeparture and returnDate must be present. Otherwise the field is null, so a
            // missing return date gives no value instead of an exception.
            flightDates.returnDate!!.atStartOfDay()
                .plusMinutes(filter.backDeparture.first().toLong())
                .format(isoDateTimeFormatter)
        } else null,
        returnMaxDepartureTime = if (filter.backDeparture != null && flightDates.returnDate != null) {
            flightDates.returnDate!!.atStartOfDay()
                .plusMinutes(filter.backDeparture.last().toLong())
                .format(isoDateTimeFormatter)
        } else null,
        returnMinArrivalTime = filter.backArrival?.let {
            // The last entry of departureArrivalTime is taken as the return leg. With a single
            // entry, first and last are the same, so the return bounds repeat the outbound ones.
            LocalDateTime
                .parse(
                    filterBoundaries?.departureArrivalTime?.entries?.last()?.value?.arrivalTime?.min!!,
                    isoDateTimeFormatter
                )
                .toInstant(ZoneOffset.UTC).epochSecond
                .let { min -> formatBoundary(min, it, true) }
        },
        returnMaxArrivalTime = filter.backArrival?.let {
            LocalDateTime
                .parse(
                    filterBoundaries?.departureArrivalTime?.entries?.last()?.value?.arrivalTime?.min!!,
                    isoDateTimeFormatter
                )
                .toInstant(ZoneOffset.UTC).epochSecond
                .let { min -> formatBoundary(min, it, false) }
        },
        returnTripDuration = filter.backFlightDuration?.let {
            // This converts the same way as leaveTripDuration, from minutes to hours rounded to an
            // Int.
            DateTimeFormats.roundToOneDecimal(it / 60f).roundToInt()
        },
        baggageIncluded = filter.baggage == BaggageOptions.FULL_BAGGAGE,
        maxPrice = filter.minPrice,
        maxPriceCurrency = selectedCurrency?.code,
        airportsDeparture = (filter.toAirportsDeparture + filter.toAirportsArrival)
            .takeIf { it.isNotEmpty() },
        airportsArrival = (filter.backAirportsDeparture + filter.backAirportsArrival)
            .takeIf { it.isNotEmpty() },
        airlines = (
                filter.selectedAirlines.map {
                    // Each selected airline key is looked up in the search result, and its name is
                    // localized. An unknown key or a null result gives an empty string, which the
                    // filter below removes. If nothing is left, the list becomes null.
                    searchResult?.airlines?.entries
                        ?.firstOrNull { entry -> entry.key == it }?.value?.name
                        ?.localizedDefault(selectedLanguage, currentLocale) ?: ""
                } +
                        filter.selectedAlliances.map {
                            // Alliance names are used without localization.
                            searchResult?.alliances?.entries
                                ?.firstOrNull { entry -> entry.key == it }?.value?.name ?: ""
                        }
                )
            .filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() },
        agents = filter.selectedAgents
            .map {
                // Agent labels are localized, and unknown keys are dropped in the same way as
                // airlines.
                searchResult?.agents?.entries
                    ?.firstOrNull { entry -> entry.key == it }?.value?.label
                    ?.localizedDefault(selectedLanguage, currentLocale) ?: ""
            }
            .filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() }
    )

    /**
     * Returns null when searchResult is null or no ticket matches ticketId. Cheapest looks only at
     * each direct flight's cheapestTicket, while the other case searches tickets. minBy throws if
     * the ticket has no proposals.
     */
    fun createTicketEvent(
        ticketId: String,
        cheapest: Boolean,
        priceForAll: String,
        searchResult: SearchResultsResponseDTO?,
        ticketCurrency: String,
        ticketOrigin: String,
        ticketDestination: String
    ) =
        (if (cheapest) {
            searchResult?.directFlights
                ?.firstOrNull { it.cheapestTicket.id == ticketId }?.cheapestTicket
        } else {
            searchResult?.tickets
                ?.firstOrNull { it.id == ticketId }
        })?.let { ticket ->
            searchResult?.let { res ->
                val cheapestProposal = ticket.proposals.minBy { it.price.value }
                // Flight entries in a segment are indices into res.flightLegs, and an index out of
                // range throws.
                val toFlight = mutableListOf<SearchResultsFlightLegsDTO>()
                val backFlight = mutableListOf<SearchResultsFlightLegsDTO>()
                // The outbound legs come from the first segment.
                ticket.segments.firstOrNull()?.flights?.forEach { toFlight.add(res.flightLegs[it]) }
                // The return legs come from the last segment. For a one-segment ticket this is the
                // same segment, so the return duration equals the outbound one.
                ticket.segments.lastOrNull()?.flights?.forEach { backFlight.add(res.flightLegs[it]) }
                // Durations in hours
                val durationFirstFlight = BigDecimal(
                        ((toFlight.lastOrNull()?.arrivalUnixTimestamp ?: 0) -
                                (toFlight.firstOrNull()?.departureUnixTimestamp ?: 0)).toDouble() / 3600
                        )
                // Duration is the last arrival minus the first departure, in seconds, divided by
                // 3600, and an empty list counts as 0. For example, 1000 to 8200 gives 2.0 hours.
                val durationSecondFlight = BigDecimal(
                        ((backFlight.lastOrNull()?.arrivalUnixTimestamp ?: 0) -
                                (backFlight.firstOrNull()?.departureUnixTimestamp ?: 0)).toDouble() / 3600
                        )
                // The unrounded legs are summed before rounding, so 1.5 + 1.5 gives a total of 3,
                // while each leg alone rounds HALF_UP to 2.
                val duration = durationFirstFlight.add(durationSecondFlight).setScale(0, RoundingMode.HALF_UP)
                // baggageIncluded is true only if every flight term of the cheapest proposal has a
                // baggage count above zero. A missing count counts as false, and an empty set of
                // terms gives true. transferCount adds up transfers over all segments.
                AnalyticsEvent.OpenTicketScreen(
                    ticketId = ticketId,
                    ticketPrice = ItineraryFormatter.normalizePrice(priceForAll),
                    ticketCurrency = ticketCurrency,
                    ticketOrigin = ticketOrigin,
                    ticketDestination = ticketDestination,
                    baggageIncluded = cheapestProposal.flightTerms.values.all { it.baggage?.count?.let { it > 0 } ?: false },
                    transferCount = ticket.segments.sumOf { it.transfers.count() },
                    tripDuration = duration.toInt(),
                    ticketLeaveTripDuration = durationFirstFlight.setScale(0, RoundingMode.HALF_UP).toInt(),
                    ticketReturnTripDuration = durationSecondFlight.setScale(0, RoundingMode.HALF_UP).toInt()
                )
            }
        }
}
