/*
 * Treats a filter segment as empty when the six fields checked here are all null.
 */
package flight.proposal

import com.welvono.sdk.internal.domain.flights.FilterSegmentDTO

internal fun FilterSegmentDTO.isEmpty(): Boolean =
    airportsArrival == null
            && airportsDeparture == null
            && arrivalDate == null
            && arrivalTime == null
            && departureTime == null
            && tripDuration == null
