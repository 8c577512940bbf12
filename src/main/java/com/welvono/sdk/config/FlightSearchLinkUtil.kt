package com.welvono.sdk.config

import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.utils.FlightSharingLink
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import flight.proposal.toLocationInfo
import flights.api.AirportSearchService
import javax.inject.Inject

class FlightSearchLinkUtil {

    @Inject
    internal lateinit var searchAirportsUseCase: AirportSearchService

    init {
        // Fields are injected at construction, so the component must be available before
        // instantiation.
        FlightsComponent2.getComponent().inject(this)
    }

    /**
     * Reports through callback exactly once: null when the link cannot be read (no flightSearch
     * or ticketId part, or a malformed code), when dates are reversed, or when origin, destination
     * or passengers cannot be resolved.
     */
    suspend fun getSearchInfoFromLink(link: String, callback: (TicketsInfo?) -> Unit) {
        val (flightLink, ticketId) = runCatching { FlightSharingLink(link).let { it to it.ticketId } }
            .getOrElse {
                callback(null)
                return
            }

        // a return date before the departure date gives no search
        if (flightLink.returnDate != null && flightLink.returnDate < flightLink.departDate) {
            // A return date before departure ends the search here, before any airport lookup.
            callback(null)
            return
        }
        val dates = SelectedDates.FlightDates(
            departDate = flightLink.departDate,
            returnDate = flightLink.returnDate
        )

        // Airport lookups go through the injected service and suspend.
        val from = flightLink.findOriginAirport(searchAirportsUseCase)
        val to = flightLink.findDestinationAirport(searchAirportsUseCase)
        val passengers = flightLink.parsePassengers()
        if (from == null || to == null || passengers == null) {
            callback(null)
        } else {
            callback(
                TicketsInfo(
                    from.toLocationInfo(),
                    to.toLocationInfo(),
                    dates,
                    passengers,
                    fromLink = true,
                    signature = ticketId
                )
            )
        }
    }
}
