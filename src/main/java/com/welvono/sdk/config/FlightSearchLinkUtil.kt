package com.welvono.sdk.config

import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.utils.FlightSharingLink
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import mapping.toLocationInfo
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
     * Reports through callback exactly once: null when dates are reversed, or when origin,
     * destination or passengers cannot be resolved.
     */
    suspend fun getSearchInfoFromLink(link: String, callback: (TicketsInfo?) -> Unit) {
        val flightLink = FlightSharingLink(link)

        // a return date before the departure date gives no search
        if (flightLink.getReturnDate() != null && flightLink.getReturnDate()!! < flightLink.getDepartDate()) {
            // A return date before departure ends the search here, before any airport lookup.
            callback(null)
            return
        }
        val dates = SelectedDates.FlightDates(
            start = flightLink.getDepartDate(),
            end = flightLink.getReturnDate()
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
                    isRoundTrip = true,
                    ticketId = flightLink.getTicketId()
                )
            )
        }
    }
}
